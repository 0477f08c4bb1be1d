/*
 * An Extractor subtype that adds no methods of its own.
 */
package extractor;

public interface ContainerExtractor extends Extractor {
}
