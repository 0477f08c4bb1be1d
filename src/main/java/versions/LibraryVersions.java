/*
 * Declares Source, a callback that produces a version string from an Android Context.
 */
package versions;

import android.content.Context;

public final class LibraryVersions {
    public interface Source {
        String extract(Context context);
    }
}
