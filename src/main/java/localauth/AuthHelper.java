/*
 * Drives one biometric prompt and turns its outcome into a single result code for the completion.
 * The constructor builds the prompt text and the set of allowed authenticators. Both the success
 * and the error callbacks go through stop, which runs once, cancels any live prompt, stops
 * lifecycle observation and reports the code. stop removes the Lifecycle observer when a Lifecycle
 * was given, and otherwise the application's activity callbacks; those callbacks do nothing here.
 */
package localauth;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Executor;

public class AuthHelper extends biometric.AuthPrompt.Callback
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public interface Completion {
        void complete(int result);
    }

    private final Lifecycle lifecycle;
    private final FragmentActivity activity;
    private final Completion completion;
    /**
     * Posts each task to the main looper, so anything run through this executor executes on the
     * main thread.
     */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
    public final biometric.AuthPrompt.PromptInfo promptInfo;
    public biometric.AuthPrompt prompt;
    private boolean done;

    public AuthHelper(Lifecycle lifecycle, FragmentActivity activity, AuthMessages.AuthOptions options,
            AuthMessages.AuthStrings strings, Completion completion, boolean allowCredentials) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.completion = completion;
        promptInfo = new biometric.AuthPrompt.PromptInfo(strings.signInTitle, strings.reason,
                allowCredentials ? null : strings.cancelButton, allowCredentials ? 255 | 32768 : 255);
    }

    public void stop(int result) {
        synchronized (this) {
            // Only the first caller gets past this check, so a late error after success, or the
            // reverse, reports nothing more.
            if (done) {
                return;
            }
            done = true;
        }
        if (prompt != null) {
            prompt.cancelAuthentication();
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        completion.complete(result);
    }

    @Override
    public void onAuthenticationSucceeded() {
        // Success always reports code 0.
        stop(0);
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        // Maps the error code: 1, 12 or 14 give 5; 11 gives 6; 7 gives 7; 9 gives 8; any other
        // code, for example 10, gives 1.
        stop(code == 1 || code == 12 || code == 14 ? 5 : code == 11 ? 6 : code == 7 ? 7 : code == 9 ? 8 : 1);
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
