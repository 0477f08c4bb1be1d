/*
 * Bridges the legacy extractor-provider contract to stream parsers. Implementers build parsers for
 * a URI and map, and provideExtractors returns that same array.
 */
package parsing;

import android.net.Uri;

import java.util.Map;

import legacy.ExtractorProvider;

public interface ParserProvider extends ExtractorProvider {
    StreamParser[] createExtractorsForUri(Uri uri, Map map);

    @Override
    default legacy.Extractor[] provideExtractors(Uri uri, Map map) {
        return createExtractorsForUri(uri, map);
    }
}
