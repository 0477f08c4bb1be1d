// Stand-in for AndroidX ContextCompat.checkSelfPermission under the name MultiCallback uses.
package content;

public final class PermissionChecks {
    public static int check(android.content.Context context, String permission) {
        return contextcompat.ContextHelper.checkSelfPermission(context, permission);
    }
}
