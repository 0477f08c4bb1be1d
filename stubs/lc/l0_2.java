// Stand-in for Firebase Messaging's WithinAppServiceConnection under its obfuscated name lc.l0_2.
package lc;

import android.content.Intent;

public class l0_2 {
    private final intents.IntentHandler service;

    public l0_2(intents.IntentHandler service) {
        this.service = service;
    }

    public tasks.Task<Integer> sendIntent(Intent intent) {
        a_2 request = new a_2(intent);
        service.processIntent(intent).addOnCompleteListener(new unnamed.CallbackAdapter(0, request));
        return (tasks.Task<Integer>) request.b.task.continueWith(new app.compat.ExtractorFactory(0));
    }

    public static class a_2 {
        public final Intent a;
        public final tasks.Completer<Object> b = new tasks.Completer<>();

        public a_2(Intent intent) {
            this.a = intent;
        }
    }
}
