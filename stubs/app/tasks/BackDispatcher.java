// Stand-in for AndroidX's OnBackPressedDispatcher under the name app.tasks.BackDispatcher.
package app.tasks;

import android.window.OnBackInvokedDispatcher;

public class BackDispatcher {
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Runs only the fallback, whereas AndroidX tries enabled callbacks first.
     */
    public final void onBackPressed() {
        fallback.run();
    }

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::onBackPressed);
    }
}
