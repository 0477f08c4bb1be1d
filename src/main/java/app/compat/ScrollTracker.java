/*
 * Holds pointer, velocity and touch-slop state for a nested scroll view's fling target. The
 * constructor creates its two helper objects with type 0 instead of accepting them from the
 * caller.
 */
package app.compat;

import android.content.Context;
import android.view.VelocityTracker;

import androidx.core.widget.NestedScrollView;

public final class ScrollTracker {

    public interface ScrollListener {
    }

    public interface ScrollCallback {
    }

    public int activePointerId = -1;
    public int secondaryPointerId = -1;
    public int pointerIndex = -1;
    public float touchSlop;
    /**
     * Starts as {Integer.MAX_VALUE, 0}, an upper value paired with a lower one, before any range
     * is recorded.
     */
    public final int[] scrollRange = {Integer.MAX_VALUE, 0};
    public final ScrollListener stateListener;
    public final ScrollCallback dispatcher;
    public VelocityTracker velocityTracker;
    public final Context context;
    public final ScrollTarget callback;

    /**
     * The fling target passed in is stored in a ScrollTarget field, so it must also be a
     * ScrollTarget. The listener and dispatcher are always new type-0 instances.
     */
    public ScrollTracker(Context context, NestedScrollView.DifferentialMotionFlingTargetImpl callback) {
        CompatHandler listener = new CompatHandler(0);
        ExtractorFactory dispatcher = new ExtractorFactory(0);
        this.context = context;
        this.callback = callback;
        this.stateListener = listener;
        this.dispatcher = dispatcher;
    }
}
