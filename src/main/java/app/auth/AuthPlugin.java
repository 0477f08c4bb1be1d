/*
 * Connects the local authentication plugin to the Flutter engine and the activity lifecycle.
 * Attaching to the engine binds three channel method names to handlers that wrap this instance.
 * Activity attach and detach callbacks set or clear the inherited activity and lifecycle fields.
 */
package app.auth;

import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import localauth.AuthMessages;

public class AuthPlugin extends localauth.AuthPlugin implements AuthApi.HostApi, FlutterPlugin, ActivityAware {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, AuthPlugin api) {
        AuthMessages.bind(messenger, AuthMessages.CODEC, "local_auth_android.LocalAuthApi.",
                "authenticate", new app.bridge.TaggedHandler(15, api),
                "deviceCanSupportBiometrics", new app.compat.ChannelHandler(17, api),
                "getEnrolledBiometrics", new unnamed.TaskDispatcher(14, api));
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
        android.app.Activity activity = binding.getActivity();
        // The lifecycle is passed only when the activity implements LifecycleOwner; otherwise null
        // is passed.
        onAttachedToActivity(activity, activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled as a full detach, so activity and lifecycle stay null
        // until reattach.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Reattaching reuses the normal attach path, so the activity and lifecycle are read again
        // from the new binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
        lifecycle = null;
    }
}
