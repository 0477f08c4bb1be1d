/*
 * Final legacy extractor type with no members of its own.
 */
package app.legacyformats;

import app.legacyextractor.LegacyExtractor;

public final class LegacyFormatExtractor implements LegacyExtractor {
}
