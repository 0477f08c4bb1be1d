/*
 * Runs Firebase messages through a Dart handler on a separate background engine, one message at a
 * time. enqueue hands each intent to a single worker thread. That thread posts a task carrying the
 * intent and a latch to the main looper, then blocks until the latch is counted down.
 * BackgroundExecutor owns the engine. start creates the engine and its channel.
 * executeDartCallbackInBackgroundIsolate either sends the message with the stored callback handle
 * or, until Dart reports MessagingBackground#initialized, queues the call for replay.
 */
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.*;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.*;
import java.util.concurrent.*;

public class FlutterFirebaseMessagingBackgroundService extends Service {
    public static final BackgroundExecutor flutterBackgroundExecutor = new BackgroundExecutor();
    /**
     * A single thread, combined with the latch in enqueue, keeps at most one message in flight.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void enqueue(Intent intent) {
        worker.execute(() -> {
            CountDownLatch latch = new CountDownLatch(1);
            // Flutter engines and their channels must be used on the main thread, so the work is
            // posted there.
            new Handler(Looper.getMainLooper()).post(new app.tasks2.TaskRunnable(intent, 22, latch));
            try {
                // An interrupt ends the wait early, and the next intent may then start before this
                // one is answered.
                latch.await();
            } catch (InterruptedException ignored) {
            }
        });
    }

    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public static final class BackgroundExecutor {
        public FlutterEngine engine;
        private io.flutter.plugin.common.MethodChannel channel;
        private long userCallbackHandle;
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean initialized;

        /**
         * Starts a background engine for the user's handler; messages that waited for it go out once its Dart side
         * calls MessagingBackground#initialized.
         */
        public synchronized void start(Context context, long userCallbackHandle) {
            engine = new FlutterEngine(context);
            channel = new io.flutter.plugin.common.MethodChannel(engine.getDartExecutor(), "plugins.flutter.io/firebase_messaging_background");
            // The handle is sent with every message, so the Dart side knows which user callback to
            // run.
            this.userCallbackHandle = userCallbackHandle;
            channel.setMethodCallHandler((call, result) -> {
                if ("MessagingBackground#initialized".equals(call.method)) {
                    initialized();
                    result.success(true);
                } else {
                    result.notImplemented();
                }
            });
        }

        private synchronized void initialized() {
            initialized = true;
            // Each replayed call re-enters executeDartCallbackInBackgroundIsolate. The lock is
            // reentrant and initialized is already true, so each call sends its message instead of
            // queuing itself again.
            waiting.forEach(Runnable::run);
            waiting.clear();
        }

        public synchronized void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
            if (!initialized) {
                // A queued call keeps its latch, so the worker in enqueue stays blocked until the
                // engine is ready and the message has been answered.
                waiting.add(() -> executeDartCallbackInBackgroundIsolate(intent, latch));
                return;
            }
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("userCallbackHandle", userCallbackHandle);
            arguments.put("message", app.messagingplugin.MessageMaps.toMap(app.messaging.Message.fromIntent(intent)));
            // Every outcome counts the latch down, whether success, error or not implemented, so
            // any reply releases the worker.
            channel.invokeMethod("MessagingBackground#onMessage", arguments, new io.flutter.plugin.common.MethodChannel.Result() {
                public void success(Object result) {
                    latch.countDown();
                }

                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    latch.countDown();
                }

                public void notImplemented() {
                    latch.countDown();
                }
            });
        }
    }
}
