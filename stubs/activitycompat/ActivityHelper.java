// Stand-in for AndroidX ActivityCompat.requestPermissions: asks the activity for the permissions.
package activitycompat;

public final class ActivityHelper {
    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
