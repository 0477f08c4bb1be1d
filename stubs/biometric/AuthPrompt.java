// Stand-in for AndroidX BiometricPrompt: each prompt fails with error outcome (10, user canceled) unless a test sets outcome = -1 (success) or another code.
package biometric;

import java.util.concurrent.Executor;

public class AuthPrompt {
    public static volatile int outcome = 10;

    public abstract static class Callback {
        public void onAuthenticationError(int errorCode, CharSequence message) {
        }

        public void onAuthenticationSucceeded() {
        }
    }

    public static final class PromptInfo {
        public final String title;
        public final String description;
        public final String negativeButtonText;
        public final int allowedAuthenticators;

        public PromptInfo(String title, String description, String negativeButtonText, int allowedAuthenticators) {
            this.title = title;
            this.description = description;
            this.negativeButtonText = negativeButtonText;
            this.allowedAuthenticators = allowedAuthenticators;
        }
    }

    private final Executor executor;
    private final Callback callback;
    private volatile boolean canceled;

    public AuthPrompt(androidx.fragment.app.FragmentActivity activity, Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info) {
        // Answers from the static outcome without showing any prompt, and info is ignored.
        int result = outcome;
        executor.execute(() -> {
            if (canceled) {
                return;
            }
            if (result == -1) {
                callback.onAuthenticationSucceeded();
            } else {
                // Uses a fixed message built from the code, where AndroidX passes the system's
                // error text.
                callback.onAuthenticationError(result, "Authentication error " + result);
            }
        });
    }

    public void cancelAuthentication() {
        canceled = true;
    }
}
