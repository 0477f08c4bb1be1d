/*
 * A util.Consumer of T under another name, with no added methods.
 */
package events;
public interface Sink<T> extends util.Consumer<T> {
}
