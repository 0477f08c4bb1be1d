// Stand-in for an AndroidX SDK-level check under its obfuscated name q_2.
package androidx.appcompat.widget;

public final class q_2 {
    public static int C(int level) {
        return android.os.Build.VERSION.SDK_INT >= level ? 1 : 0;
    }
}
