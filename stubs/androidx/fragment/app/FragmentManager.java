// Stand-in for AndroidX's FragmentManager: only its logging check.
package androidx.fragment.app;

public class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
