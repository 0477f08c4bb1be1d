/*
 * Publicly wraps the inherited forwardResult, passing the completer and the result through
 * unchanged.
 */
package app.firebase;

public class CorePlugin extends firebasecore.FirebaseCorePlugin {
    public static void bindResult(tasks.Completer completer, firebase.CoreMessages.Result result) {
        forwardResult(completer, result);
    }
}
