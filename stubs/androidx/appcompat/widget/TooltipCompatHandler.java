// Stand-in for AndroidX's TooltipCompatHandler.
package androidx.appcompat.widget;

import android.view.View;

public final class TooltipCompatHandler {
    public final View anchor;
    public boolean showing;

    public TooltipCompatHandler(View anchor) {
        this.anchor = anchor;
    }

    public void show(CharSequence text) {
        showing = true;
        // Uses the platform tooltip instead of AndroidX's popup.
        anchor.setTooltipText(text);
        anchor.postDelayed(new app.tasks.TaskRunnable(1, this), 2500);
    }

    public void hide() {
        showing = false;
    }
}
