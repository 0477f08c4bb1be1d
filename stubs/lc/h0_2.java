// Stand-in for Firebase Messaging's TopicsSubscriber under its obfuscated name lc.h0_2.
package lc;

public class h0_2 extends topics.TopicsSubscriber {
    public final topics.TopicsStore h;

    public h0_2(com.google.firebase.messaging.FirebaseMessaging messaging, fcm.RegistrationClient client,
            topics.TopicsStore store, java.util.concurrent.Executor executor) {
        super(messaging, client, store, executor);
        h = store;
    }

    public void a(topics.TopicOperation operation, tasks.Completer<?> source) {
        addPendingOperation(operation, source);
    }

    public void h() {
        startSync();
    }
}
