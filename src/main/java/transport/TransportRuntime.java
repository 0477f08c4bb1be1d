/*
 * Wires the event pipeline around one EventStore, which each component receives in several roles:
 * a job work scheduler, an event scheduler and an uploader all share the executor, backend
 * registry and store.
 */
package transport;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TransportRuntime {
    public static final String DEFAULT_BACKEND = "cct";

    private static TransportRuntime instance;

    public final persistence.EventStore store;
    public final backend.BackendRegistry backends = new backend.BackendRegistry();
    public final scheduler.EventScheduler scheduler;
    public final delivery.Uploader uploader;

    public TransportRuntime(Context context, String databaseName, Executor executor, runtime.Clock clock) {
        store = new persistence.EventStore(context, databaseName, persistence.StoreConfig.DEFAULT, clock);
        scheduling.WorkScheduler workScheduler = new scheduling.JobWorkScheduler(context, store, clock);
        scheduler = new scheduler.EventScheduler(executor, backends, workScheduler, store, store);
        uploader = new delivery.Uploader(executor, backends, store, workScheduler, store, clock);
        // Every runtime starts with a MemoryBackend under DEFAULT_BACKEND, registered before
        // WorkInitializer schedules the stored contexts.
        backends.put(DEFAULT_BACKEND, new backend.MemoryBackend());
        new scheduling.WorkInitializer(executor, store, workScheduler, store).ensureContextsScheduled();
    }

    public static synchronized TransportRuntime initialize(Context context) {
        // Lazily creates one shared instance with the application context, a single-thread
        // executor and the wall clock; synchronized so concurrent first calls build one, and
        // contexts passed later are ignored.
        if (instance == null) {
            instance = new TransportRuntime(context.getApplicationContext(), "com.google.android.datatransport.events",
                    Executors.newSingleThreadExecutor(), System::currentTimeMillis);
        }
        return instance;
    }
}
