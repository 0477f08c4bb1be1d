/*
 * An Extractor subtype that declares nothing beyond Extractor.
 */
package extractor;

public interface MediaExtractor extends Extractor {
}
