// Stand-in for an AndroidX deferred action: a Runnable posted for later, run at most once.
package app.tasks;

import android.os.Handler;

public final class DeferredWork {
    private final Runnable work;
    private boolean done;

    public DeferredWork(Runnable work) {
        this.work = work;
    }

    public void schedule(Handler handler, long delayMillis) {
        handler.postDelayed(new TaskRunnable(0, this), delayMillis);
    }

    public static void perform(DeferredWork deferred) {
        synchronized (deferred) {
            if (deferred.done) {
                return;
            }
            deferred.done = true;
        }
        deferred.work.run();
    }
}
