/*
 * Routes messaging intents. processIntent runs the work on the given executor and returns a task
 * that completes with null once the work ends. handle recognizes two actions. A new-token intent
 * stores the token in FirebaseMessaging.tokens.pending and signals a refresh. A received message
 * is first logged as delivered, then posted to the registered observers, or queued for the
 * background service when there are none.
 */
package intents;

import android.content.Intent;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

public class IntentHandler {
    private final Executor executor;

    public IntentHandler(Executor executor) {
        this.executor = executor;
    }

    public tasks.Task<Void> processIntent(Intent intent) {
        tasks.Completer<Void> completer = new tasks.Completer<>();
        executor.execute(() -> {
            try {
                new app.tasks.MessageRunnable(this, 12, intent).run();
            } finally {
                // Completing in finally ends the task even when the work throws; the exception
                // still propagates on the executor thread.
                completer.complete(null);
            }
        });
        return completer.task;
    }

    public void handle(Intent intent) {
        if (FirebaseMessaging.NEW_TOKEN_ACTION.equals(intent.getAction())) {
            // The token is stored before the refresh signal, so anything the signal reaches can
            // already read it.
            FirebaseMessaging.tokens.pending = intent.getStringExtra("token");
            new app.bridge.MultiCallback(5, FirebaseMessaging.tokens).onTokenRefresh(null);
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            app.messaging.Message message = app.messaging.Message.fromIntent(intent);
            logDelivered(FirebaseMessaging.getInstance(), message);
            if (FirebaseMessaging.messages.observers.isEmpty()) {
                io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.enqueue(intent);
            } else {
                FirebaseMessaging.messages.post(message);
            }
        }
    }

    private static void logDelivered(FirebaseMessaging messaging, app.messaging.Message message) {
        String from = (String) message.get("from");
        // The delivery event carries the message id, the stored token and the package name. The
        // sender is included only for topic senders such as /topics/news; any other sender gives
        // null.
        byte[] bytes = (byte[]) new app.compat.ExtractorFactory(0).apply(new app.messagingevents.EventExtension("MESSAGE_DELIVERED",
                (String) message.get("messageId"), FirebaseMessaging.tokens.pending, messaging.context.getPackageName(),
                from != null && from.startsWith("/topics/") ? from : null, System.currentTimeMillis()));
        transport.Event.Builder builder = new transport.Event.Builder().setName("FCM_CLIENT_EVENT_LOGGING")
                .setPayload(new transport.Payload(new encoding.Encoding("json"), bytes));
        builder.timestamp = System.currentTimeMillis();
        // Both wall-clock time and time since boot are recorded; the second is unaffected by
        // changes to the clock.
        builder.uptime = SystemClock.elapsedRealtime();
        transport.TransportRuntime.initialize(messaging.context).scheduler.schedule(new transport.DestinationData(
                transport.TransportRuntime.DEFAULT_BACKEND, encoding.Priority.DEFAULT, null), builder.build(), new relays.TaggedRelay(1));
    }
}
