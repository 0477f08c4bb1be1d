/*
 * Creates extractors for a URI and a map; its two with-methods return a factory for chaining.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

import text.SubtitleParser;

public interface ExtractorsFactory {
    ExtractorsFactory withSubtitleParserFactory(SubtitleParser.Factory factory);

    ExtractorsFactory withFlag(boolean flag);

    Extractor[] createExtractorsFor(Uri uri, Map map);
}
