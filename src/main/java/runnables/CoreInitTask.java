/*
 * Runnable that builds the initialization result for one Firebase app and completes the given
 * completer with it, or fails the completer with any exception that is thrown.
 */
package runnables;

import com.google.firebase.FirebaseApp;

public final class CoreInitTask implements Runnable {
    private final FirebaseApp app;
    private final tasks.Completer<Object> completer;

    public CoreInitTask(Object plugin, Object app, tasks.Completer completer, int kind) {
        this.app = (FirebaseApp) app;
        this.completer = completer;
    }

    public void run() {
        try {
            // Gathers the app name, its option values, the data-collection default and the awaited
            // plugin constants; a failure in any of these goes to the catch block.
            completer.complete(new firebase.CoreMessages.AppInitResult(app.getName(), new firebasecore.CoreApi.Options(app.getOptions().values),
                    app.isDataCollectionDefaultEnabled(), tasks.TaskAwaiter.await(
                    io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app))));
        } catch (Exception e) {
            completer.fail(e);
        }
    }
}
