// Stand-in for the Firebase core Flutter plugin under its obfuscated name dg.a_2.
package dg;

public class a_2 extends firebasecore.FirebaseCorePlugin {
    public static void b(tasks.Completer completer, firebase.CoreMessages.Result result) {
        forwardResult(completer, result);
    }
}
