/*
 * Supplies the extractors to try for a URI, given an accompanying map.
 */
package legacy;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    Extractor[] provideExtractors(Uri uri, Map map);
}
