/*
 * Builds the default container extractors for a URI and a map; the compat-mode and
 * caption-parser-factory methods return a provider for chaining.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

import subtitle.CaptionParser;

public interface ExtractorProvider {
    ContainerExtractor[] createDefaultExtractors(Uri uri, Map map);

    ExtractorProvider withCompatMode(boolean enabled);

    ExtractorProvider withSessionInfo(CaptionParser.Factory factory);
}
