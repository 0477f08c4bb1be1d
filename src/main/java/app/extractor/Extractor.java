/*
 * Subtype of the base extractor with no added members.
 */
package app.extractor;

public interface Extractor extends extractor.Extractor {
}
