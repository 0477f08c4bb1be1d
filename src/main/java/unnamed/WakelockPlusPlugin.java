/*
 * Keeps the screen on by setting or clearing FLAG_KEEP_SCREEN_ON on the attached activity's
 * window. Attaching to the engine registers this object as the WakelockPlusApi handler on the
 * binary messenger, and detaching registers null in its place. The activity callbacks keep the
 * activity field current: it is cleared on detach, including detach for a configuration change,
 * and set again on reattach. Both toggle and isEnabled go through activity(), so each needs an
 * attached activity.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class WakelockPlusPlugin implements FlutterPlugin, ActivityAware, WakelockPlusApi {
    private static final int FLAG = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    private Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        WakelockPlusApi.Companion.setUp((channel.Messenger) binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        WakelockPlusApi.Companion.setUp((channel.Messenger) binding.getBinaryMessenger(), null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    /**
     * Guards window access by throwing a PigeonException with code "NoActivityException" when no
     * activity is attached, for example between a configuration-change detach and the reattach.
     */
    private Activity activity() {
        if (activity == null) {
            throw new pigeon.PigeonException("NoActivityException", "wakelock requires a foreground activity", null);
        }
        return activity;
    }

    @Override
    public void toggle(ToggleMessage toggleMessage) {
        // A null enable counts as false, so it clears the flag.
        if (Boolean.TRUE.equals(toggleMessage.enable)) {
            activity().getWindow().addFlags(FLAG);
        } else {
            activity().getWindow().clearFlags(FLAG);
        }
    }

    @Override
    public StatusMessage isEnabled() {
        return new StatusMessage((activity().getWindow().getAttributes().flags & FLAG) != 0);
    }
}
