// Stand-in for AndroidX's FragmentTransition: only setViewVisibility.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class FragmentTransition {
    /**
     * A null list throws here, while AndroidX's version returns at once.
     */
    public static void setViewVisibility(ArrayList<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
