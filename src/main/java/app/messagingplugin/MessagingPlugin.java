/*
 * Serves the messaging method channel. Engine attach stores the application context, opens the
 * channel, registers with the Firebase plugin registry and adds token and message observers.
 * Detach removes the observers and clears the handler. Each method call becomes a task, some of
 * them run on the inherited thread pool through a completer. One completion listener turns the
 * task's outcome into a channel success or a firebase_messaging error. Unknown methods are
 * reported as not implemented before any task is created.
 */
package app.messagingplugin;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Collections;
import java.util.Map;

public class MessagingPlugin extends notifications.NotificationPlugin
        implements FlutterPlugin, MethodChannel.MethodCallHandler, FlutterFirebasePlugin {
    /**
     * Set on attach; detach dereferences it, so attach must have run first.
     */
    public MethodChannel channel;
    /**
     * The observers are kept as fields, so the same instances added on attach can be removed on
     * detach.
     */
    private final unnamed.CallbackAdapter tokenObserver = new unnamed.CallbackAdapter(8, this);
    private final app.compat.ChannelHandler messageObserver = new app.compat.ChannelHandler(0, this);

    public void onAttachedToEngine(FlutterPluginBinding binding) {
        io.flutter.plugins.firebase.messaging.ContextHolder.setApplicationContext(binding.getApplicationContext());
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_messaging");
        channel.setMethodCallHandler(this);
        FlutterFirebasePluginRegistry.registerPlugin("plugins.flutter.io/firebase_messaging", this);
        FirebaseMessaging.tokens.observers.add(tokenObserver);
        FirebaseMessaging.messages.observers.add(messageObserver);
    }

    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        FirebaseMessaging.tokens.observers.remove(tokenObserver);
        FirebaseMessaging.messages.observers.remove(messageObserver);
        channel.setMethodCallHandler(null);
    }

    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        tasks.Task<?> task;
        switch (call.method) {
            // Wraps the token as {"token": value}, so the channel side receives a map.
            case "Messaging#getToken" -> task = messaging.getToken().continueWith(done -> Collections.singletonMap("token", done.getResult()));
            case "Messaging#deleteToken" -> task = messaging.deleteToken();
            case "Messaging#subscribeToTopic" -> task = messaging.subscribeToTopic(call.argument("topic"));
            case "Messaging#unsubscribeFromTopic" -> task = messaging.unsubscribeFromTopic(call.argument("topic"));
            case "Messaging#sendMessage" -> {
                tasks.Completer<Void> completer = new tasks.Completer<>();
                // The work runs on the thread pool, and the reply waits on the completer's task.
                cachedThreadPool.execute(new app.tasks.MessageRunnable(call.arguments, 15, completer));
                task = completer.task;
            }
            case "Messaging#setAutoInitEnabled" -> {
                // Only a literal true enables auto-init; a missing or non-boolean argument
                // disables it.
                boolean enabled = Boolean.TRUE.equals(call.argument("enabled"));
                messaging.setAutoInitEnabled(enabled);
                // Replies at once with the value just applied, without reading it back.
                task = tasks.Results.forValue(Collections.singletonMap("isAutoInitEnabled", enabled));
            }
            case "Messaging#startBackgroundIsolate" -> {
                // The callback handle must be a number; a missing handle throws during the cast
                // before any task exists.
                io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.start(
                        io.flutter.plugins.firebase.messaging.ContextHolder.getApplicationContext(), ((Number) call.argument("userCallbackHandle")).longValue());
                task = tasks.Results.forValue(null);
            }
            case "Messaging#requestPermission" -> {
                tasks.Completer<Object> completer = new tasks.Completer<>();
                cachedThreadPool.execute(new app.tasks2.TaskRunnable(this, 0, completer));
                task = completer.task;
            }
            default -> {
                // Returns without a task, so no completion listener is attached.
                result.notImplemented();
                return;
            }
        }
        ((tasks.Task<Object>) task).addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                result.success(done.getResult());
            } else {
                // valueOf turns a null exception message into "null"; the details map always
                // carries the code "unknown".
                String message = String.valueOf(done.getException().getMessage());
                result.error("firebase_messaging", message, Map.of("code", "unknown", "message", message));
            }
        });
    }

    public tasks.Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp firebaseApp) {
        // Only the default app reports the auto-init flag; any other app gets an empty map.
        return tasks.Results.forValue(FirebaseApp.DEFAULT_APP_NAME.equals(firebaseApp.getName())
                ? Collections.singletonMap("AUTO_INIT_ENABLED", FirebaseMessaging.getInstance().isAutoInitEnabled()) : Collections.emptyMap());
    }

    public tasks.Task<Void> didReinitializeFirebaseCore() {
        // Nothing is redone after core reinitialization, so an already completed task is returned.
        return tasks.Results.forValue(null);
    }
}
