/*
 * Adds no members to the base consumer type.
 */
package app.mediautil;
public interface Consumer<T> extends util.Consumer<T> {
}
