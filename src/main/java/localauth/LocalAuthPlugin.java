/*
 * Holds the activity-bound state for local authentication: the activity, its lifecycle, the
 * keyguard and biometric managers, the running helper, and a flag that marks an authentication in
 * progress.
 */
package localauth;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public class LocalAuthPlugin implements AuthMessages.AuthApi {
    public final AtomicBoolean authInProgress = new AtomicBoolean(false);
    public Activity activity;
    public Lifecycle lifecycle;
    public KeyguardManager keyguardManager;
    public biometric.AuthManager biometricManager;
    public app.biometric.AuthManager manager;
    public AuthHelper authHelper;

    public void onAttachedToActivity(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // One AuthManager fills both fields, under its generic type and its app-specific type.
        biometricManager = manager = new app.biometric.AuthManager(activity);
    }

    public boolean isDeviceSupported() {
        // A secure keyguard (PIN, pattern or password) is enough; otherwise the biometric manager
        // must return 0 for authenticator flags 255. This needs onAttachedToActivity first,
        // because before it both managers are null.
        return keyguardManager != null && keyguardManager.isDeviceSecure() || biometricManager.canAuthenticate(255) == 0;
    }
}
