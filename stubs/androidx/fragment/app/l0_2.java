// Stand-in for AndroidX's FragmentTransition under its obfuscated name l0_2.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class l0_2 {
    public static void b(int visibility, ArrayList<View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
