// Stand-in for AndroidX's NestedScrollView: a scroll view whose c_2 is its fling target.
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public final class c_2 implements app.compat.ScrollTarget {
        @Override
        public void startFling(float velocity) {
            fling((int) velocity);
        }
    }
}
