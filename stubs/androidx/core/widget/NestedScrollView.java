// Stand-in for AndroidX's NestedScrollView: a scroll view with its differential-motion fling target.
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public final class DifferentialMotionFlingTargetImpl implements app.compat.ScrollTarget {
        @Override
        public void startFling(float velocity) {
            fling((int) velocity);
        }
    }
}
