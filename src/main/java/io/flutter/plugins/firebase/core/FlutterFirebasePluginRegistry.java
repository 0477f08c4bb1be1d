/*
 * Keeps Firebase plugins by channel name and fans core events out to them. Both public methods do
 * their work on the shared cached pool and wait for each plugin's task in turn. One slow plugin
 * therefore delays the combined result, but the caller's thread is never blocked.
 */
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import static tasks.TaskAwaiter.await;

public final class FlutterFirebasePluginRegistry {
    /**
     * A concurrent map lets registration happen while another thread iterates; a second plugin
     * under the same name replaces the first.
     */
    private static final Map<String, FlutterFirebasePlugin> plugins = new ConcurrentHashMap<>();

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        plugins.put(channelName, plugin);
    }

    public static tasks.Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp app) {
        return call(() -> {
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : plugins.entrySet()) {
                // Each plugin's constants are stored under its channel name, so two plugins give a
                // map of two entries.
                constants.put(entry.getKey(), await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
            }
            return constants;
        });
    }

    public static tasks.Task<Void> didReinitializeFirebaseCore() {
        return call(() -> {
            for (FlutterFirebasePlugin plugin : plugins.values()) {
                await(plugin.didReinitializeFirebaseCore());
            }
            return null;
        });
    }

    private static <T> tasks.Task<T> call(Callable<T> work) {
        tasks.Completer<T> completer = new tasks.Completer<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            try {
                // Any exception the work throws fails the task instead of escaping on the pool
                // thread.
                completer.complete(work.call());
            } catch (Exception e) {
                completer.fail(e);
            }
        });
        return completer.task;
    }
}
