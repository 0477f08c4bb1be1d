/*
 * Adapts the picker package's delegate to an activity by giving it an activity-backed permission
 * manager.
 */
package imagepicker;

import android.app.Activity;

public class PickerDelegate extends picker.PickerDelegate {
    public interface Permissions extends PermissionManager {
    }

    public static class ActivityPermissions extends ActivityPermissionManager implements Permissions {
        public ActivityPermissions(Activity activity) {
            super(activity);
        }
    }

    public PickerDelegate(Activity activity) {
        super(activity, new ActivityPermissions(activity));
    }

    public Permissions getPermissions() {
        // Casts the inherited manager back to Permissions; the constructor here supplies an
        // ActivityPermissions.
        return (Permissions) permissionManager;
    }

    public boolean startRequest(picker.Messages.SelectionOptions imageOptions, picker.Messages.VideoOptions videoOptions,
            picker.ResultReply reply) {
        // Exposes the inherited setPendingRequest to callers, with the same arguments and result.
        return setPendingRequest(imageOptions, videoOptions, reply);
    }

    public static void reportAlreadyActive(picker.ResultReply reply) {
        // Exposes the inherited finishWithAlreadyActive to code outside the picker package.
        finishWithAlreadyActive(reply);
    }
}
