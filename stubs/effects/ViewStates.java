// Stand-in for AndroidX's Operation.State.applyState (0 removed, 1 visible, 2 gone, 3 invisible).
package effects;

import android.view.View;
import android.view.ViewGroup;

public final class ViewStates {
    public static void applyState(int state, View view, ViewGroup container) {
        // AndroidX throws on a null view; here it returns quietly.
        if (view == null) {
            return;
        }
        if (state == 0) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return;
        }
        if (state == 1 && view.getParent() == null && container != null) {
            container.addView(view);
        }
        view.setVisibility(state == 1 ? View.VISIBLE : state == 2 ? View.GONE : View.INVISIBLE);
    }
}
