/*
 * A marker interface with no methods, returned in arrays by ExtractorProvider.
 */
package legacy;

public interface Extractor {
}
