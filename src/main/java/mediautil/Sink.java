/*
 * Media-utility alias of the generic consumer interface that adds no members.
 */
package mediautil;
public interface Sink<T> extends util.Consumer<T> {
}
