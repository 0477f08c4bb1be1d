/*
 * Serves two roles. As a listener event it calls onScheduled, and as a guarded block it stores the
 * Destination with a time delayMs after the uploader clock's current time.
 */
package app.media;

import runtime.Destination;
import sync.Guard;
import uploads.Uploader;
import util.Listeners;

public final class ScheduleTask implements Listeners.Event, Guard.Block {

    public final Object scheduler;
    public final Object task;
    public final long delayMs;

    public ScheduleTask(long delayMs, Object scheduler, Object task) {
        this.scheduler = scheduler;
        this.task = task;
        this.delayMs = delayMs;
    }

    @Override
    public final void invoke(Object projected) {
        ((PlayerEventListener) projected).onScheduled();
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.scheduler;
        Destination destination = (Destination) this.task;
        // For example, a current time of 1000 with a delayMs of 500 stores 1500 for the
        // destination.
        long nextTime = uploader.clock.now() + this.delayMs;
        uploader.store.scheduleNext(nextTime, destination);
        return null;
    }
}
