// Stand-in for AndroidX ActivityCompat.requestPermissions under the name app.tasks2 uses.
package permissions;

public class PermissionRequests {
    public static void request(android.app.Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
