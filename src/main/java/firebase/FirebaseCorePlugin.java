/*
 * The base Firebase core plugin. Attaching keeps the application context and registers the
 * channels, detaching clears the context, and register creates a named FirebaseApp with it.
 */
package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.HashMap;

public abstract class FirebaseCorePlugin implements FlutterPlugin, firebasecore.FirebaseCoreApi.HostApi, CoreMessages.AppHostApi {
    /**
     * The map is static, so every instance shares it; writes lock on the map itself.
     */
    public static final HashMap<String, String> cache = new HashMap<>();

    public boolean initializedOnce;
    public Context applicationContext;

    public void onAttachedToEngine(FlutterPluginBinding binding) {
        applicationContext = binding.getApplicationContext();
        CoreMessages.setUp(binding.getBinaryMessenger(), (firebasecore.FirebaseCorePlugin) this);
    }

    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        applicationContext = null;
    }

    public static void forwardResult(tasks.Completer completer, CoreMessages.Result result) {
        // Adds a completion listener that holds result to the completer's task.
        completer.task.addOnCompleteListener(new unnamed.TaskDispatcher(0, result));
    }

    public FirebaseApp register(String appName, firebasecore.CoreApi.Options options) {
        // Only a non-null value is cached, under the app name; registering the same name again
        // replaces it.
        if (options.get(4) != null) {
            synchronized (cache) {
                cache.put(appName, options.get(4));
            }
        }
        return FirebaseApp.initializeApp(applicationContext, options, appName);
    }
}
