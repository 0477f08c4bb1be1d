// Stand-in for AndroidX's TooltipCompatHandler under its obfuscated name w1_2.
package androidx.appcompat.widget;

import android.view.View;

public final class w1_2 {
    public final View anchor;
    public boolean showing;

    public w1_2(View anchor) {
        this.anchor = anchor;
    }

    public void show(CharSequence text) {
        showing = true;
        anchor.setTooltipText(text);
        anchor.postDelayed(new app.tasks.TaskRunnable(1, this), 2500);
    }

    public void a() {
        showing = false;
    }
}
