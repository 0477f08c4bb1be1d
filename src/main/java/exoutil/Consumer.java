/*
 * util.Consumer of T declared again in exoutil, with no added methods.
 */
package exoutil;
public interface Consumer<T> extends util.Consumer<T> {
}
