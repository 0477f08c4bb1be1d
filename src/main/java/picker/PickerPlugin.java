/*
 * Routes Flutter activity results and permission results to the current delegate, which is set
 * only while an activity is attached. Both listeners return false when there is no delegate, so
 * other listeners can handle the result.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

public class PickerPlugin implements Messages.PickerApi, PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
    private PickerDelegate delegate;

    public PickerDelegate getDelegate() {
        return delegate;
    }

    public void onAttachedToActivity(Activity activity) {
        delegate = new imagepicker.PickerDelegate(activity);
    }

    public void onDetachedFromActivity() {
        delegate = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return delegate != null && delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        return delegate != null && delegate.onRequestPermissionsResult(requestCode, results);
    }
}
