/*
 * Static helpers for picker options and for the app's manifest permissions.
 */
package picker;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class PickerUtils {
    public static int getLimit(Messages.GeneralOptions options) {
        // A null limit means unlimited, and larger values are capped; 5000000000, for example,
        // becomes 2147483647.
        return options.limit == null ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, options.limit);
    }

    /**
     * True only when the manifest requests the CAMERA permission. An unknown package, or no
     * requested permissions at all, gives false.
     */
    public static boolean needsCameraPermission(Activity activity) {
        try {
            String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains("android.permission.CAMERA");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
