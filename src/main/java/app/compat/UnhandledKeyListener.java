/*
 * Adapts Android's unhandled-key callback to a KeyHandler, ignoring the view and event, so the
 * handler's boolean decides whether the key is consumed.
 */
package app.compat;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewCompatHelper.KeyHandler callback;

    public UnhandledKeyListener(ViewCompatHelper.KeyHandler callback) {
        this.callback = callback;
    }

    @Override public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return callback.onUnhandledKey();
    }
}
