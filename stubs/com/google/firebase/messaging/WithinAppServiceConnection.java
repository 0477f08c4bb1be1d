// Stand-in for Firebase Messaging's WithinAppServiceConnection.
package com.google.firebase.messaging;

import android.content.Intent;

public class WithinAppServiceConnection {
    private final intents.IntentHandler service;

    public WithinAppServiceConnection(intents.IntentHandler service) {
        this.service = service;
    }

    public tasks.Task<Integer> sendIntent(Intent intent) {
        BindRequest request = new BindRequest(intent);
        // Firebase binds to the messaging service; here the intent goes straight to the handler.
        service.processIntent(intent).addOnCompleteListener(new unnamed.CallbackAdapter(0, request));
        return (tasks.Task<Integer>) request.completer.task.continueWith(new app.compat.ExtractorFactory(0));
    }

    public static class BindRequest {
        public final Intent intent;
        public final tasks.Completer<Object> completer = new tasks.Completer<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
