/*
 * Builds extractors for a URI and a map, with fluent setters for a subtitle parser factory and a
 * transcoding flag.
 */
package app.extractor;

import android.net.Uri;

import java.util.Map;

import app.subtitles.SubtitleParser;

public interface ExtractorProvider {
    ExtractorProvider setParserFactory(SubtitleParser.Factory factory);

    Extractor[] createExtractors(Uri uri, Map map);

    ExtractorProvider setTranscodingEnabled(boolean enabled);
}
