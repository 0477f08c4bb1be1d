/*
 * Creates media extractors for a URI and a map; the setters for the text parser factory and the
 * parsing flag return a factory for chaining.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

import text.TextParser;

public interface MediaExtractorsFactory {
    MediaExtractorsFactory setParserFactory(TextParser.Factory parserFactory);

    MediaExtractor[] createMediaExtractors(Uri uri, Map map);

    MediaExtractorsFactory setParsingEnabled(boolean enabled);
}
