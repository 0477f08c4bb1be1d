/*
 * Lets implementers supply only legacy extractors, since the inherited provider method delegates
 * to them. Array covariance lets their array be returned as the base type.
 */
package app.legacyextractor;

import android.net.Uri;

import java.util.Map;

import legacy.ExtractorProvider;

public interface LegacyExtractorProvider extends ExtractorProvider {
    LegacyExtractor[] createLegacyExtractors(Uri uri, Map map);

    @Override
    default legacy.Extractor[] provideExtractors(Uri uri, Map map) {
        return createLegacyExtractors(uri, map);
    }
}
