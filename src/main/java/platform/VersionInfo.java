/*
 * Adapts an installer-id getter to the library version source, so extract returns the installer id
 * for the context.
 */
package platform;

import android.content.Context;

import versions.LibraryVersions;

public final class VersionInfo {
    public interface Source extends LibraryVersions.Source {
        String getInstallerId(Context context);

        @Override
        default String extract(Context context) {
            return getInstallerId(context);
        }
    }
}
