/*
 * Binds the picker API to Flutter and follows the activity through its lifecycle. Attaching to the
 * engine binds pickImages and pickVideos on the image_picker_android channels, using the shared
 * picker codec. Attaching to an activity hands it to the inherited setup and registers this plugin
 * for activity results and permission results. A configuration change detaches and then reattaches
 * through that same path.
 */
package imagepicker;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class PickerPlugin extends picker.PickerPlugin implements PickerMessages.PickerApi, FlutterPlugin, ActivityAware {
    public PickerDelegate currentDelegate() {
        return (PickerDelegate) getDelegate();
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, PickerPlugin api) {
        hostapi.HostMessages.bind(messenger, picker.Messages.CODEC, "image_picker_android.ImagePickerApi.",
                "pickImages", new app.bridge.TaggedHandler(14, api), "pickVideos", new app.bridge.MultiCallback(13, api));
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        onAttachedToActivity(binding.getActivity());
        // These listeners let the plugin receive the picker activity's result and the answer to
        // its permission request.
        binding.addActivityResultListener(this);
        binding.addRequestPermissionsResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Treated as a full detach; reattaching registers the listeners again on the new binding.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }
}
