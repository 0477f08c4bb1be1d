/*
 * A Consumer subtype that adds no methods, so any Receiver can be used as a Consumer.
 */
package util;
public interface Receiver<T> extends Consumer<T> {
}
