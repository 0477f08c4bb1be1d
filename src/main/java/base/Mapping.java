/*
 * Single-method interface that maps one input value to one output value.
 */
package base;

public interface Mapping<F, T> {
    T apply(F input);
}
