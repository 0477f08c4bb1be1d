/*
 * Runnable that sets the default data-collection flag on the named Firebase app and reports the
 * outcome through a completer: null on success, or the caught exception.
 */
package app.work;

public final class BackgroundJob implements Runnable {
    private final String appName;
    private final Boolean enabled;
    private final tasks.Completer<Object> completer;

    public BackgroundJob(String appName, Boolean enabled, tasks.Completer completer, int kind) {
        this.appName = appName;
        this.enabled = enabled;
        this.completer = completer;
    }

    public void run() {
        try {
            // An app name that was never initialized makes getInstance throw
            // IllegalStateException, which the catch below passes to the completer.
            com.google.firebase.FirebaseApp.getInstance(appName).setDataCollectionDefaultEnabled(enabled);
            completer.complete(null);
        } catch (Exception e) {
            completer.fail(e);
        }
    }
}
