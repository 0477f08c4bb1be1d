/*
 * Returns the app's data directory for the given context through a compatibility helper.
 */
package paths;

public final class DataPaths {
    public static java.io.File dataDirectory(android.content.Context context) {
        return compat.Dirs.getDataDir(context);
    }
}
