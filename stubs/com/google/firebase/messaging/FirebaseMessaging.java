// Stand-in for Firebase Messaging's FirebaseMessaging.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static final String NEW_TOKEN_ACTION = "com.google.firebase.messaging.NEW_TOKEN";
    public static final tokens.TokenSync tokens = new tokens.TokenSync();
    public static final pushmessages.MessageStream<app.messaging.Message> messages = new pushmessages.MessageStream<>();
    public static Store store;
    private static FirebaseMessaging instance;

    public final FirebaseApp firebaseApp;
    public final fcm.RegistrationClient registrationClient;
    public final Context context;
    public final AutoInit autoInit = new AutoInit();
    public final Metadata metadata;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final intents.IntentHandler intentHandler = new intents.IntentHandler(Executors.newSingleThreadExecutor());
    private final tasks.Task<topics.TopicsSubscriber> topicsSubscriberTask;

    public FirebaseMessaging(FirebaseApp app) {
        firebaseApp = app;
        context = app.getApplicationContext();
        metadata = new Metadata(context);
        registrationClient = new fcm.RegistrationClient(getStore(context), getSubtype());
        topicsSubscriberTask = tasks.Results.forValue(new topics.TopicsSubscriber(this, registrationClient, new topics.TopicsStore(), executor));
        topicsSubscriberTask.addOnSuccessListener(executor, new app.bridge.MultiCallback(6, this));
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME));
        }
        return instance;
    }

    public static synchronized Store getStore(Context context) {
        if (store == null) {
            store = new Store(context);
        }
        return store;
    }

    public String getSubtype() {
        return FirebaseApp.DEFAULT_APP_NAME.equals(firebaseApp.getName()) ? "" : firebaseApp.getPersistenceKey();
    }

    public void invokeOnTokenRefresh(String token) {
        if (FirebaseApp.DEFAULT_APP_NAME.equals(firebaseApp.getName())) {
            new WithinAppServiceConnection(intentHandler).sendIntent(new Intent(NEW_TOKEN_ACTION).putExtra("token", token));
        }
    }

    public tasks.Task<String> getToken() {
        String scope = sender.SenderIds.defaultFor(firebaseApp);
        Store.Token stored = getStore(context).getToken(getSubtype(), scope);
        if (stored != null && !stored.needsRefresh(metadata.getAppVersionCode())) {
            return tasks.Results.forValue(stored.token);
        }
        tasks.Task<String> token = registrationClient.request(scope, false).continueWith(new app.bridge.TaggedHandler(0, registrationClient));
        return token.onSuccessTask(new app.media.RuntimeCallbacks(this, scope, stored));
    }

    public tasks.Task<Void> deleteToken() {
        tasks.Completer<Void> completer = new tasks.Completer<>();
        executor.execute(new app.tasks2.TaskRunnable(this, 19, completer));
        return completer.task;
    }

    public tasks.Task<Void> subscribeToTopic(String topic) {
        return (tasks.Task<Void>) (tasks.Task<?>) topicsSubscriberTask.onSuccessTask(new unnamed.TaskDispatcher(0, topic));
    }

    public tasks.Task<Void> unsubscribeFromTopic(String topic) {
        return (tasks.Task<Void>) (tasks.Task<?>) topicsSubscriberTask.onSuccessTask((tasks.SuccessContinuation) new unnamed.CallbackAdapter(0, topic));
    }

    public void send(app.messaging.Message message) {
        if (message.get("to") == null || message.get("to").toString().isEmpty()) {
            throw new IllegalArgumentException("Missing 'to'");
        }
        // Firebase hands the message to Play services for upstream delivery; here it is only
        // recorded in the registration client's sent list.
        registrationClient.sent.add(message);
    }

    public boolean isAutoInitEnabled() {
        synchronized (autoInit) {
            autoInit.initialize();
            return autoInit.autoInitEnabled != null ? autoInit.autoInitEnabled : firebaseApp.isDataCollectionDefaultEnabled();
        }
    }

    /**
     * Held in memory only; Firebase also saves the setting in its preferences so it outlives the
     * process.
     */
    public void setAutoInitEnabled(boolean enabled) {
        synchronized (autoInit) {
            autoInit.initialize();
            autoInit.autoInitEnabled = enabled;
        }
    }

    public final class AutoInit {
        public Boolean autoInitEnabled;
        private boolean read;

        public synchronized void initialize() {
            if (read) {
                return;
            }
            read = true;
            try {
                // Only the manifest flag is read here; Firebase first checks a value saved in its
                // preferences.
                Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                    autoInitEnabled = meta.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}
