/*
 * Wraps single-object deferred actions in a Runnable. The constructor stores an integer selector
 * and a target, and `run` casts the target to the type its case expects and makes one call:
 * hiding, resuming, loading, polling or completing something. Any selector without its own case
 * treats the target as a pending frame and completes it. MessageRunnable's case 7 posts selector 9
 * after a delay.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.fragment.app.FragmentTransition;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.rtsp.RtspClient;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import background.ContextTask;

import com.journeyapps.barcodescanner.CaptureManager;

import frames.FrameHandler;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import loading.SourcePeriod;

import menus.DropdownController;

import sound.PlaybackClock;
import sound.Renderer;

import streams.TrackLoader;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch taken by `run`; it is fixed at construction.
     */
    public final int id;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    @Override
    public final void run() {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                DeferredWork.perform((DeferredWork) target);
                return;
            case 1:
                ((TooltipCompatHandler) target).hide();
                return;
            case 2:
                ArrayList transitioningViews = (ArrayList) target;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                // Makes every view in the list INVISIBLE, which hides them but keeps their layout
                // space.
                FragmentTransition.setViewVisibility(transitioningViews, View.INVISIBLE);
                return;
            case 3:
                PlaybackClock clock = (PlaybackClock) target;
                // Only when `elapsed` has reached 300000 is the renderer marked stalled. `elapsed`
                // is then reset to 0 so counting starts over; below that threshold the run changes
                // nothing.
                if (clock.elapsed >= 300000) {
                    ((Renderer.SinkListener) clock.listener).outer.stalled = true;
                    clock.elapsed = 0;
                    return;
                }
                return;
            case 4:
                DashMediaSource dashMediaSource = (DashMediaSource) target;
                dashMediaSource.startLoadingManifest();
                return;
            case 5:
                TrackLoader trackLoader = (TrackLoader) target;
                trackLoader.resume();
                return;
            case 6:
                ((RtspClient) target).sendKeepAlive();
                return;
            case 7:
                SsMediaSource ssMediaSource = (SsMediaSource) target;
                ssMediaSource.startLoadingManifest();
                return;
            case 8:
                SourcePeriod period = (SourcePeriod) target;
                period.onPrepared();
                return;
            case 9:
                Context context = (Context) target;
                // Uses a new pool with no core threads, at most one thread and zero keep-alive.
                // The ContextTask runs on a worker thread that ends once the queue is empty, and
                // the executor itself is not kept.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new ContextTask(context, 1));
                return;
            case 10:
                DropdownController controller = (DropdownController) target;
                // The popup state is read once and used both for `setExpanded` and for
                // `popupShowing`, so the two agree.
                boolean isPopupShowing = controller.textView.isPopupShowing();
                controller.setExpanded(isPopupShowing);
                controller.popupShowing = isPopupShowing;
                return;
            case 11:
                CaptureManager scannerSession = (CaptureManager) target;
                scannerSession.getClass();
                // Logged before finishing the activity when this inactivity task runs.
                Log.d("CaptureManager", "Finishing due to inactivity");
                scannerSession.activity.finish();
                return;
            default:
                ((FrameHandler.PendingFrame) target).complete();
                return;
        }
    }

    public TaskRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
