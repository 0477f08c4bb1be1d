/*
 * Robolectric tests of AndroidX compatibility pieces: accessibility view tags, DisplayCutoutCompat
 * equality and hashing, scroll trackers, async handler messages, back-press handling and fragment
 * special effects. The FinishThrows shadow makes Activity.finish throw a chosen exception. This
 * lets backPress check which failures onBackPressed swallows and which it rethrows. All tests
 * share one application Context.
 */
package axtests;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.*;
import app.compat.*;
import id.flutter.flutter_background_service.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidXTest {
    Context context = RuntimeEnvironment.getApplication();

    @Implements(android.app.Activity.class)
    public static class FinishThrows extends ShadowActivity {
        /**
         * While non-null, this is thrown by every shadowed finish call. It is static and not reset
         * between tests, so a test that sets it must clear it before finish can go through.
         */
        static RuntimeException failure;

        @Implementation
        protected void finish() {
            if (failure != null) throw failure;
            super.finish();
        }
    }

    @Test
    public void viewTagsUsePlatformFromMinSdk() {
        var heading = new AccessibilityHeadingTag();
        var state = new StateDescriptionTag();
        var view = new View(context);
        // At the default SDK level, the tags write straight through to the platform View
        // properties, as the isAccessibilityHeading and getStateDescription checks show.
        heading.set(view, true);
        state.set(view, "on");
        assertTrue(view.isAccessibilityHeading());
        assertEquals("on", view.getStateDescription());
        assertEquals(true, heading.get(view));

        // Forcing SDK_INT to 27 makes the tags fall back to storing values as view tags under R.id
        // keys.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        heading.set(view = new View(context), false);
        // Setting false on a fresh view leaves the tag unset, so it reads null rather than
        // Boolean.FALSE.
        assertNull(view.getTag(R.id.tag_accessibility_heading));
        heading.set(view, true);
        state.set(view, "off");
        assertEquals(true, view.getTag(R.id.tag_accessibility_heading));
        assertEquals("off", state.get(view));
        // valuesDiffer compares by content here: a String and a StringBuilder that both read "a"
        // do not differ.
        assertFalse(state.valuesDiffer("a", new StringBuilder("a")));
    }

    @Test
    public void cutoutKeysScrollAndAsyncHandler() {
        var r = new Rect(0, 10, 0, 0);
        var platform = new DisplayCutout(r, List.of(r));
        // Wrappers around two separately built but equal cutouts are equal, and the wrapper's hash
        // is the platform cutout's hash.
        assertEquals(new DisplayCutoutCompat(platform), new DisplayCutoutCompat(new DisplayCutout(r, List.of(r))));
        assertEquals(platform.hashCode(), new DisplayCutoutCompat(platform).hashCode());
        // A null cutout hashes to 0 and prints as DisplayCutoutCompat{null}.
        assertEquals(0, new DisplayCutoutCompat(null).hashCode());
        assertEquals("DisplayCutoutCompat{null}", new DisplayCutoutCompat(null).toString());
        // With a supplier returning true, the listener reports the event as handled, even with
        // null arguments.
        assertTrue(new UnhandledKeyListener(() -> true).onUnhandledKeyEvent(null, null));

        var scroll = new NestedScrollView(context);
        ScrollTracker one = new ScrollTracker(context, scroll.new DifferentialMotionFlingTargetImpl()), two = new ScrollTracker(context, scroll.new DifferentialMotionFlingTargetImpl());
        // Each tracker gets its own state listener and dispatcher; none are shared between
        // instances.
        assertNotSame(one.stateListener, two.stateListener);
        assertNotSame(one.dispatcher, two.dispatcher);

        // The handler from createAsyncHandler marks its messages asynchronous, which is checked
        // after sending.
        var message = app.mainthread.MainHandler.INSTANCE.createAsyncHandler(Looper.getMainLooper()).obtainMessage();
        message.sendToTarget();
        assertTrue(message.isAsynchronous());
    }

    @Test
    @Config(shadows = FinishThrows.class)
    public void backPress() {
        // Enabling back-invoked callbacks makes the activity register a dispatcher callback, which
        // the last step calls directly.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These two exact failures are swallowed by onBackPressed: the state-loss
        // IllegalStateException and the FragmentHostCallback NullPointerException. An
        // IllegalStateException or NullPointerException with any other message is rethrown.
        FinishThrows.failure = new IllegalStateException("Can not perform this action after onSaveInstanceState");
        activity.onBackPressed();
        FinishThrows.failure = new NullPointerException("Attempt to invoke virtual method 'android.os.Handler"
                + " android.app.FragmentHostCallback.getHandler()' on a null object reference");
        activity.onBackPressed();
        FinishThrows.failure = new IllegalStateException("other");
        assertThrows(IllegalStateException.class, activity::onBackPressed);
        FinishThrows.failure = new NullPointerException();
        assertThrows(NullPointerException.class, activity::onBackPressed);
        FinishThrows.failure = null;
        // Once finish no longer fails, invoking the top back callback finishes the activity.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentTransitions() {
        var container = new FrameLayout(context);
        var fragment = new Fragment();
        View view = fragment.mView = new View(context);
        var controller = new DefaultSpecialEffectsController(container);
        controller.enqueue(1, fragment);
        // Executing the queued operation does not attach the view yet; it joins the container only
        // after the main looper idles.
        controller.executePendingOperations();
        assertNull(view.getParent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(container, view.getParent());

        // This TaskRunnable on a list holding the view sets it INVISIBLE.
        new app.tasks.TaskRunnable(2, new ArrayList<>(List.of(view))).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        var gone = controller.enqueue(2, fragment);
        controller.executePendingOperations();
        // Running the first effect of the queued second operation makes the view GONE.
        new dispatch.DispatchTask(gone, 2, gone.effects.get(0)).run();
        assertEquals(View.GONE, view.getVisibility());
        // Enqueuing the first operation again and running it through the other TaskRunnable
        // restores VISIBLE.
        new app.tasks2.TaskRunnable(controller, 2, controller.enqueue(1, fragment)).run();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
