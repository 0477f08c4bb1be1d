/*
 * Final extractor type with no members of its own.
 */
package app.formats;

import app.extractor.Extractor;

public final class FormatExtractor implements Extractor {
}
