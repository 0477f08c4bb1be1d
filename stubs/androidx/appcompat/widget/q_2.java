// Stand-in for AndroidX's ContextCompat.checkSelfPermission of POST_NOTIFICATIONS under its obfuscated name q_2.
package androidx.appcompat.widget;

public final class q_2 {
    public static int C(android.content.Context context) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }
}
