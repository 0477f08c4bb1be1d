// Stand-in for AndroidX ContextCompat's data-directory lookup.
package compat;

import android.content.Context;

import java.io.File;

public final class Dirs {
    public static File getDataDir(Context context) {
        // A null dataDir throws here, where ContextCompat returns null.
        return android.os.Build.VERSION.SDK_INT >= 24 ? context.getDataDir()
                : new File(context.getApplicationInfo().dataDir);
    }
}
