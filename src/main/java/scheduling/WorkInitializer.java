/*
 * Runs a task inside the guard's critical section on the executor, so ensureContextsScheduled
 * returns before that work happens.
 */
package scheduling;

import java.util.concurrent.Executor;

public final class WorkInitializer {
    public final persistence.EventStore store;
    public final WorkScheduler scheduler;
    private final synchronization.Guard guard;
    private final Executor executor;

    public WorkInitializer(Executor executor, persistence.EventStore store, WorkScheduler scheduler, synchronization.Guard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        executor.execute(() -> guard.runCriticalSection(new app.bridge.TaggedHandler(0, this)));
    }
}
