/*
 * The concrete plugin; listenResult just hands off to forwardResult.
 */
package firebasecore;

public class FirebaseCorePlugin extends firebase.FirebaseCorePlugin implements firebase.CoreMessages.AppHostApi {
    public static void listenResult(tasks.Completer completer, firebase.CoreMessages.Result result) {
        forwardResult(completer, result);
    }
}
