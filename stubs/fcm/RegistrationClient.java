// Stand-in for the messaging registration service, which can't be reached: requests wait until respond answers them.
package fcm;

import android.os.Bundle;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

public final class RegistrationClient {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();

    public static final class Request extends tasks.Completer<Bundle> {
        public final String senderId;
        public final boolean delete;

        Request(String senderId, boolean delete) {
            this.senderId = senderId;
            this.delete = delete;
        }
    }

    public final List<Request> pending = new ArrayList<>();
    public final Map<String, Set<String>> topics = new HashMap<>();
    public final List<app.messaging.Message> sent = Collections.synchronizedList(new ArrayList<>());
    private final com.google.firebase.messaging.Store store;
    private final String subtype;

    public RegistrationClient(com.google.firebase.messaging.Store store, String subtype) {
        this.store = store;
        this.subtype = subtype;
    }

    public tasks.Task<Bundle> request(String senderId, boolean delete) {
        Request request = new Request(senderId, delete);
        synchronized (pending) {
            pending.add(request);
        }
        request.task.addOnCompleteListener(new app.bridge.TaggedHandler(0, TIMER.schedule(() -> {
            synchronized (pending) {
                pending.remove(request);
            }
            request.task.finish(null, new IOException("TIMEOUT"));
        }, 30, TimeUnit.SECONDS)));
        return request.task;
    }

    public boolean respond(Bundle answer) {
        Request request;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return false;
            }
            request = pending.remove(0);
        }
        return request.task.finish(answer, null);
    }

    public String deleteToken(String senderId) throws IOException {
        Object answer = await(request(senderId, true).continueWith(new app.bridge.TaggedHandler(0, this)));
        store.deleteToken(subtype, senderId);
        return (String) answer;
    }

    /**
     * Firebase sends the subscription to the server; here it is only recorded per token.
     */
    public synchronized void topic(String token, String topic, boolean subscribe) {
        Set<String> set = topics.computeIfAbsent(token, key -> new HashSet<>());
        if (subscribe) {
            set.add(topic);
        } else {
            set.remove(topic);
        }
    }

    public static <T> T await(tasks.Task<T> task) throws IOException {
        try {
            return tasks.TaskAwaiter.await(task);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException io ? io : new IOException(e.getCause());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
