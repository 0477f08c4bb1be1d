// Stand-in for Firebase Messaging's FirebaseMessaging, with the obfuscated members the files use.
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
    public static a_2 m;
    private static FirebaseMessaging instance;

    public final FirebaseApp a;
    public final fcm.RegistrationClient b;
    public final Context c;
    public final AutoInit f = new AutoInit();
    public final Metadata j;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final intents.IntentHandler intentHandler = new intents.IntentHandler(Executors.newSingleThreadExecutor());
    private final tasks.Task<lc.h0_2> topicsSubscriberTask;

    public FirebaseMessaging(FirebaseApp app) {
        a = app;
        c = app.getApplicationContext();
        j = new Metadata(c);
        b = new fcm.RegistrationClient(e(c), f());
        topicsSubscriberTask = tasks.Results.forValue(new lc.h0_2(this, b, new topics.TopicsStore(), executor));
        topicsSubscriberTask.addOnSuccessListener(executor, new app.bridge.MultiCallback(6, this));
    }

    public static synchronized FirebaseMessaging d() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME));
        }
        return instance;
    }

    public static synchronized a_2 e(Context context) {
        if (m == null) {
            m = new a_2(context);
        }
        return m;
    }

    public String f() {
        return FirebaseApp.DEFAULT_APP_NAME.equals(a.getName()) ? "" : a.getPersistenceKey();
    }

    public void i(String token) {
        if (FirebaseApp.DEFAULT_APP_NAME.equals(a.getName())) {
            new lc.l0_2(intentHandler).sendIntent(new Intent(NEW_TOKEN_ACTION).putExtra("token", token));
        }
    }

    public tasks.Task<String> getToken() {
        String scope = sender.SenderIds.defaultFor(a);
        a_2.a_3 stored = e(c).b(f(), scope);
        if (stored != null && !stored.needsRefresh(j.a())) {
            return tasks.Results.forValue(stored.a);
        }
        tasks.Task<String> token = b.request(scope, false).continueWith(new app.bridge.TaggedHandler(0, b));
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

    public void k(app.messaging.Message message) {
        if (message.get("to") == null || message.get("to").toString().isEmpty()) {
            throw new IllegalArgumentException("Missing 'to'");
        }
        b.sent.add(message);
    }

    public boolean isAutoInitEnabled() {
        synchronized (f) {
            f.a();
            return f.d != null ? f.d : a.k();
        }
    }

    public void setAutoInitEnabled(boolean enabled) {
        synchronized (f) {
            f.a();
            f.d = enabled;
        }
    }

    public final class AutoInit {
        public Boolean d;
        private boolean read;

        public synchronized void a() {
            if (read) {
                return;
            }
            read = true;
            try {
                Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                    d = meta.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}
