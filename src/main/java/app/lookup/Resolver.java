/*
 * Resolves a nested path under the app's files directory, optionally creating it, and returns it
 * only if it exists.
 */
package app.lookup;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class Resolver {
    public static File resolve(Context context, List<String> names, boolean create) {
        File file = context.getFilesDir();
        if (file == null) {
            return null;
        }
        // With no names, the files directory itself is the result.
        for (String name : names) {
            file = new File(file, name);
        }
        if (create) {
            // The mkdirs result is ignored; the exists check decides, so a failed creation still
            // returns null.
            file.mkdirs();
        }
        return file.exists() ? file : null;
    }
}
