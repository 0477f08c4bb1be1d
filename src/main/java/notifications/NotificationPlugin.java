/*
 * Keeps the current Flutter activity and completes a pending permission request when its result
 * arrives. Attaching stores the activity and registers the PermissionManager for permission
 * results. Both detach paths clear the activity, and reattaching repeats the attach steps. The
 * manager answers only request code 240, and only while a request is flagged in progress and a
 * callback is set.
 */
package notifications;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public abstract class NotificationPlugin implements ActivityAware {
    public final PermissionManager permissionManager = new PermissionManager();
    public Activity activity;

    public static final class PermissionManager implements PluginRegistry.RequestPermissionsResultListener {
        public boolean requestInProgress;
        public app.media.ListenerDispatch callback;

        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Returning false leaves the result for other registered listeners.
            if (requestCode != 240 || !requestInProgress || callback == null) {
                return false;
            }
            requestInProgress = false;
            Map<String, Object> result = (Map<String, Object>) callback.first;
            // Status is 1 when the first grant entry is 0, which is PERMISSION_GRANTED. Any other
            // entry gives 0, and so does an empty array, for example when the request was
            // interrupted.
            result.put("authorizationStatus", grantResults.length > 0 && grantResults[0] == 0 ? 1 : 0);
            ((tasks.Completer<Object>) callback.second).complete(result);
            // With the callback cleared, a repeated delivery fails the null check and returns
            // false.
            callback = null;
            return true;
        }
    }

    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        binding.addRequestPermissionsResultListener(permissionManager);
    }

    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    public void onDetachedFromActivity() {
        activity = null;
    }
}
