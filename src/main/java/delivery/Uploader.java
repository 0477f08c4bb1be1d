/*
 * Uploads stored events for each destination in batches, on the executor. upload runs a guarded
 * step with the store, then uploadNow, then done. uploadNow loads, sends and hands off batches
 * while events are pending. An I/O failure schedules a retry and stops; otherwise a final step
 * gets the last wait time the backend returned. Every follow-up step runs through
 * guard.runCriticalSection.
 */
package delivery;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Executor;

import persistence.PersistedEvent;

public class Uploader extends uploads.Uploader implements app.transport.Uploader {
    public final persistence.EventStore eventStore;
    public final persistence.EventStore metrics;
    private final backend.BackendRegistry backends;
    private final scheduling.WorkScheduler workScheduler;
    private final synchronization.Guard guard;
    private final Executor executor;

    public Uploader(Executor executor, backend.BackendRegistry backends, persistence.EventStore store,
            scheduling.WorkScheduler workScheduler, synchronization.Guard guard, runtime.Clock clock) {
        super(clock, store);
        this.eventStore = store;
        this.metrics = store;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.executor = executor;
    }

    public void upload(transport.Destination destination, int attempt, Runnable done) {
        executor.execute(() -> {
            try {
                guard.runCriticalSection(new app.compat.ChannelHandler(0, store));
                uploadNow(destination, attempt);
            } finally {
                // This sits in finally, so done runs even when the guarded step or the upload
                // throws.
                done.run();
            }
        });
    }

    public void uploadNow(transport.Destination destination, int attempt) {
        // The lookup is by name and may give null; batches are then not sent but are still passed
        // on below, and the wait time stays 0.
        backend.Backend backend = backends.get(destination.name());
        long nextWaitMs = 0;
        while (eventStore.hasPendingEventsFor(destination)) {
            List<PersistedEvent> batch = eventStore.loadBatch(destination);
            List<transport.Event> events = new ArrayList<>();
            Map<String, Integer> counts = new HashMap<>();
            for (PersistedEvent event : batch) {
                events.add(event.getEvent());
                // Counts events per name in the batch: names click, click, view give {click=2,
                // view=1}.
                counts.merge(event.getEvent().getName(), 1, Integer::sum);
            }
            try {
                if (backend != null) {
                    nextWaitMs = backend.send(events);
                }
            } catch (IllegalArgumentException invalid) {
                // A rejected batch hands its per-name counts to a guarded step, then still reaches
                // the batch step below.
                guard.runCriticalSection(new app.media.DatabaseCallbacks(this, 0, counts));
            } catch (IOException failed) {
                // Retries with the next attempt number (attempt 2 schedules 3) and returns,
                // skipping both the batch step and the final step.
                workScheduler.schedule(destination, attempt + 1);
                return;
            }
            guard.runCriticalSection(new app.media.TaskDispatcher(this, 0, batch));
        }
        // The wait time is 0 if nothing was sent.
        guard.runCriticalSection(new app.media.ScheduleTask(nextWaitMs, this, destination));
    }
}
