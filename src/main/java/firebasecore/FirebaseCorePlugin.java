package firebasecore;

public class FirebaseCorePlugin extends firebase.FirebaseCorePlugin implements dg.f_2.a_2 {
    public static void listenResult(tasks.Completer completer, firebase.CoreMessages.Result result) {
        forwardResult(completer, result);
    }
}
