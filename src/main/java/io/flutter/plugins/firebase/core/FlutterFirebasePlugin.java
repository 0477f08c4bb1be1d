/*
 * The contract for Firebase plugins that the registry queries, plus one cached thread pool that
 * the registry uses for blocking work.
 */
package io.flutter.plugins.firebase.core;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    tasks.Task<Map<String, Object>> getPluginConstantsForFirebaseApp(com.google.firebase.FirebaseApp firebaseApp);

    tasks.Task<Void> didReinitializeFirebaseCore();
}
