/*
 * Drains the store's queue of serialized topic operations one entry at a time on the executor,
 * sending each to the registration client with the messaging token, then finishing every completer
 * waiting on that entry with the IO error or with success. The syncing flag keeps a second drain
 * loop from being scheduled while one runs.
 */
package topics;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Executor;

public class TopicsSubscriber implements TopicSync {
    public final TopicsStore store;
    private final com.google.firebase.messaging.FirebaseMessaging messaging;
    private final fcm.RegistrationClient client;
    private final Executor executor;
    private final Map<String, List<tasks.Completer<?>>> waiting = new HashMap<>();
    private boolean syncing;

    public TopicsSubscriber(com.google.firebase.messaging.FirebaseMessaging messaging, fcm.RegistrationClient client,
            TopicsStore store, Executor executor) {
        this.messaging = messaging;
        this.client = client;
        this.store = store;
        this.executor = executor;
    }

    public synchronized void addPendingOperation(TopicOperation operation, tasks.Completer<?> completer) {
        waiting.computeIfAbsent(operation.serialized, key -> new ArrayList<>()).add(completer);
    }

    public synchronized void startSync() {
        if (!syncing) {
            syncing = true;
            executor.execute(this::sync);
        }
    }

    public void syncIfNeeded() {
        synchronized (store) {
            if (store.queue.isEmpty()) {
                return;
            }
        }
        startSync();
    }

    private void sync() {
        while (true) {
            String next;
            // Peeking and clearing syncing share this lock with startSync, so a startSync after an
            // entry is queued either meets this running loop, which peeks the entry, or starts a
            // new one.
            synchronized (this) {
                synchronized (store) {
                    next = store.queue.peek();
                }
                if (next == null) {
                    syncing = false;
                    return;
                }
            }
            Exception error = null;
            try {
                // Text after the first two characters is the topic, and an entry starting with S
                // passes true; S!news sends news with true.
                client.topic(fcm.RegistrationClient.await(messaging.getToken()), next.substring(2), next.startsWith("S"));
            } catch (IOException e) {
                error = e;
            }
            synchronized (store) {
                // Removed only after the call, so the entry stays queued while in flight and is
                // dropped even when the call failed.
                store.queue.remove(next);
            }
            List<tasks.Completer<?>> done;
            synchronized (this) {
                done = waiting.remove(next);
            }
            for (int i = 0; done != null && i < done.size(); i++) {
                done.get(i).task.finish(null, error);
            }
        }
    }
}
