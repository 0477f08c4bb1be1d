/*
 * Subtype of the legacy extractor with no added members.
 */
package app.legacyextractor;

public interface LegacyExtractor extends legacy.Extractor {
}
