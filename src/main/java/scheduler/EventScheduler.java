/*
 * Event scheduler that hands each event, with its context and callback, to an executor for
 * asynchronous processing. The event store and work scheduler are shared through its upload task
 * superclass.
 */
package scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler extends upload.UploadTask {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final backend.BackendRegistry backendRegistry;
    public final synchronization.Guard guard;
    private final Executor executor;

    public EventScheduler(Executor executor, backend.BackendRegistry backendRegistry, scheduling.WorkScheduler workScheduler,
            persistence.EventStore store, synchronization.Guard guard) {
        super(store, workScheduler);
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }

    public void schedule(transport.TransportContext context, transport.InternalEvent event, relays.TaggedRelay callback) {
        // Returns at once, and the event is handled later on the executor's thread.
        executor.execute(new app.bridge.TaskRunnable(this, context, callback, event, 1));
    }
}
