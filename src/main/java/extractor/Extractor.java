/*
 * By default an extractor reports itself as its own underlying extractor.
 */
package extractor;

public interface Extractor {
    default Extractor getUnderlying() {
        return this;
    }
}
