// Stand-in for AndroidX's FragmentManager under its obfuscated name d0_2.
package androidx.fragment.app;

public class d0_2 {
    public static boolean N(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
