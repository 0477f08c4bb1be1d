/*
 * Exercises the Firebase messaging plugin from both directions: calls sent from Dart on the
 * plugin's method channel, and intents delivered to the messaging service whose results must reach
 * a Dart-side listener. The constructor makes sure a default app exists, clears the stored token
 * and installs that listener; its calls queue in toDart, and received takes them one at a time.
 * Token requests wait on the registration client until answer feeds it a bundle, while waitFor
 * idles the main looper so that posted work runs. Several tests reach into static observer lists
 * and the background service's executor, so the order of their setup steps matters.
 */
package firebasetests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.firebase.*;
import com.google.firebase.messaging.FirebaseMessaging;
import id.flutter.flutter_background_service.MainActivity;
import io.flutter.plugin.common.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** Firebase messaging: Dart's calls on the plugin's channel, and what reaches Dart. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * Filled by the Dart-side handler and drained by received, so a blocking queue lets a test
     * wait up to five seconds for the next call to Dart.
     */
    private final BlockingQueue<MethodCall> toDart = new LinkedBlockingQueue<>();
    private final FirebaseMessaging messaging;

    public MessagingTest() {
        // The registry outlives each test, so the default app is created only when no earlier test
        // has done so.
        if (!FirebaseApp.INSTANCES.containsKey("[DEFAULT]")) { // sender id "99" comes from the app id
            FirebaseApp.initializeApp(activity, new FirebaseOptions(Arrays.asList("key", "1:99:android:a", null)), "[DEFAULT]");
        }
        messaging = FirebaseMessaging.getInstance();
        FirebaseMessaging.getStore(activity).store.edit().clear().commit(); // no stored token
        // Installed last, after the app and messaging instance exist, so every call the plugin
        // makes to Dart from here on is caught.
        listen(activity.getFlutterEngine(), "plugins.flutter.io/firebase_messaging");
    }

    /** Dart's side of the engine's channel: each call reaching Dart is kept in toDart. */
    private MethodChannel listen(io.flutter.embedding.engine.FlutterEngine engine, String channel) {
        MethodChannel dartSide = new MethodChannel(engine.getDartExecutor().getDartSide(), channel);
        // Every call is answered with success, so the host side is never left waiting on Dart.
        dartSide.setMethodCallHandler((call, result) -> {
            toDart.add(call);
            result.success(null);
        });
        return dartSide;
    }

    private Object received(String method) throws Exception {
        // poll returns null after five seconds, so a missing call fails at the method check with a
        // NullPointerException rather than an assertion message.
        MethodCall call = toDart.poll(5, TimeUnit.SECONDS);
        assertEquals(method, call.method);
        return call.arguments;
    }

    /**
     * Sends Messaging#<method> from Dart's side. Errors and missing handlers are folded into
     * strings, "error " plus the message or "notImplemented", so a single assertEquals can compare
     * any of the three outcomes.
     */
    private CompletableFuture<Object> call(String method, Object arguments) {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getDartSide(), "plugins.flutter.io/firebase_messaging")
                .invokeMethod("Messaging#" + method, arguments, new MethodChannel.Result() {
                    public void success(Object result) {
                        reply.complete(result);
                    }

                    public void error(String code, String message, Object details) {
                        reply.complete("error " + message);
                    }

                    public void notImplemented() {
                        reply.complete("notImplemented");
                    }
                });
        return reply;
    }

    private Object result(String method, Object arguments) throws Exception {
        return call(method, arguments).get(5, TimeUnit.SECONDS);
    }

    /**
     * Polls up to 500 rounds, each idling the main looper and sleeping 10 ms, which gives a
     * condition about five seconds before the assertion fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Answers the next registration request as the messaging server would. */
    private Object answer(CompletableFuture<Object> reply, String key, String value) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        // respond is retried after each looper idle until it returns true, and only then is the
        // reply awaited; the bundle holds the one key and value the test chose.
        waitFor(() -> messaging.registrationClient.respond(bundle));
        return reply.get(5, TimeUnit.SECONDS);
    }

    private Object getToken(String key, String value) throws Exception {
        return answer(call("getToken", null), key, value);
    }

    private service.IntentHandler deliver(Intent intent) {
        // A new service is created for each delivery and started with start id 1; it is returned
        // so a test can check whether it stopped itself.
        service.IntentHandler service = Robolectric.buildService(service.IntentHandler.class).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    @Test
    public void receivedMessageReachesDartAndTheServiceStops() throws Exception {
        // A RECEIVE intent with a message id and one extra; the extra k ends up in the message's
        // data map.
        service.IntentHandler service = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1").putExtra("k", "v"));
        Map<?, ?> message = (Map<?, ?>) received("Messaging#onMessage");
        assertEquals("m1", message.get("messageId"));
        assertEquals(Map.of("k", "v"), message.get("data"));
        waitFor(shadowOf(service)::isStoppedBySelf);
    }

    @Test
    public void newTokenReachesDartAndTokenObservers() throws Exception {
        List<Object> observed = new ArrayList<>();
        // Inserted at index 0 and removed afterwards, because the observer list is static and
        // later tests read it.
        FirebaseMessaging.tokens.observers.add(0, new unnamed.CallbackAdapter(7, (kotlin.jvm.functions.Function1<Object, Object>) observed::add));
        deliver(new Intent(FirebaseMessaging.NEW_TOKEN_ACTION).putExtra("token", "t9"));
        assertEquals("t9", received("Messaging#onTokenRefresh"));
        FirebaseMessaging.tokens.observers.remove(0);
        // Checked after removal, so the observer received exactly one token, t9.
        assertEquals(List.of("t9"), observed);
    }

    @Test
    public void getTokenSavesTheTokenAndAnnouncesOnlyAChange() throws Exception {
        // A registration_id key in the answer is taken as the token; getToken replies it in a map,
        // and the first token is announced to Dart.
        assertEquals(Map.of("token", "t1"), getToken("registration_id", "t1"));
        assertEquals("t1", received("Messaging#onTokenRefresh"));
        // The store keys tokens by the messaging subtype and the sender id 99.
        com.google.firebase.messaging.Store.Token saved = FirebaseMessaging.getStore(activity).getToken(messaging.getSubtype(), "99");
        assertEquals("t1", saved.token);
        // Mapping the already saved t1 sends nothing to Dart, while t2 differs and is both
        // announced and saved; t2 being the next queued call proves that t1 was not announced
        // again.
        new app.media.RuntimeCallbacks(messaging, "99", saved).map("t1");
        new app.media.RuntimeCallbacks(messaging, "99", saved).map("t2");
        assertEquals("t2", received("Messaging#onTokenRefresh")); // t1 was not announced again
        assertEquals("t2", FirebaseMessaging.getStore(activity).getToken(messaging.getSubtype(), "99").token);
    }

    @Test
    public void registrationErrorsFailGetTokenAndTheTimeoutIsCancelled() throws Exception {
        // Each answer carries one key: error RST is reported as INSTANCE_ID_RESET, error TOO_MANY
        // passes through as TOO_MANY, and a bundle with neither error nor registration_id becomes
        // SERVICE_NOT_AVAILABLE.
        assertEquals("error INSTANCE_ID_RESET", getToken("error", "RST"));
        assertEquals("error TOO_MANY", getToken("error", "TOO_MANY"));
        assertEquals("error SERVICE_NOT_AVAILABLE", getToken("other", "x"));
        // A future scheduled an hour away is still pending when onComplete runs, so isCancelled
        // can only be true if onComplete cancelled it.
        ScheduledFuture<?> timeout = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        new app.bridge.TaggedHandler(0, timeout).onComplete(null);
        assertTrue(timeout.isCancelled());
    }

    @Test
    public void topicsAreSubscribedAndUnsubscribedForTheToken() throws Exception {
        // Topic calls act on the current token, so one is obtained first.
        getToken("registration_id", "t1");
        assertNull(result("subscribeToTopic", Map.of("topic", "news")));
        assertEquals(Set.of("news"), messaging.registrationClient.topics.get("t1"));
        // The /topics/ prefix is stripped, so /topics/news removes the same news entry that was
        // added without the prefix.
        assertNull(result("unsubscribeFromTopic", Map.of("topic", "/topics/news")));
        assertEquals(Set.of(), messaging.registrationClient.topics.get("t1"));
    }

    @Test
    public void topicSyncRunsOnlyWhileAutoInitIsOn() throws Exception {
        // A one-element array lets the lambda increment a counter.
        int[] syncs = {0};
        for (boolean enabled : new boolean[] {false, true}) {
            result("setAutoInitEnabled", Map.of("enabled", enabled));
            // The sync callback runs in a pass only while auto-init is on, so after the false pass
            // and then the true pass the count is 1.
            new app.bridge.MultiCallback(6, messaging).onTokenRefresh((topics.TopicSync) () -> syncs[0]++);
        }
        assertEquals(1, syncs[0]);
    }

    @Test
    public void sendMessageNeedsARecipient() throws Exception {
        // A message with a to field reaches the registration client as sent; one without it fails
        // with Missing 'to'.
        assertNull(result("sendMessage", Map.of("to", "s@fcm", "messageId", "m2")));
        assertTrue(messaging.registrationClient.sent.contains(Map.of("to", "s@fcm", "messageId", "m2")));
        assertEquals("error Missing 'to'", result("sendMessage", Map.of("messageId", "m3")));
    }

    @Test
    public void deleteTokenUnregistersAndForgetsTheToken() throws Exception {
        getToken("registration_id", "t1");
        // The server's unregistered answer completes deleteToken with null, after which no token
        // is stored for sender 99.
        assertNull(answer(call("deleteToken", null), "unregistered", "t1"));
        assertNull(FirebaseMessaging.getStore(activity).getToken(messaging.getSubtype(), "99"));
    }

    @Test
    public void notificationPermissionRequest() throws Exception {
        List<?> observers = FirebaseMessaging.tokens.observers; // the last one holds this activity's plugin
        // The plugin is reached through its token observer's target, because the test needs to
        // read its permission manager state.
        var plugin = (notifications.NotificationPlugin) ((unnamed.CallbackAdapter) observers.get(observers.size() - 1)).getTarget();
        assertEquals("notImplemented", result("getNotificationSettings", null)); // asks for nothing
        CompletableFuture<Object> first = call("requestPermission", null);
        // Waits until the first request is actually running, so the second call meets the
        // in-progress case.
        waitFor(() -> plugin.permissionManager.requestInProgress);
        // The permission request on the activity uses request code 240, and the result below is
        // delivered with that same code.
        assertEquals(240, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(result("requestPermission", null).toString().contains("already running"));
        // A grant result of -1 denies POST_NOTIFICATIONS, so the first call replies
        // authorizationStatus 0.
        activity.onRequestPermissionsResult(240, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {-1});
        assertEquals(Map.of("authorizationStatus", 0), first.get(5, TimeUnit.SECONDS));
        // Detaching the engine from the activity leaves the plugin no activity to ask from, so the
        // next request fails.
        activity.getFlutterEngine().detachFromActivity();
        assertEquals("error Unable to detect current Android Activity.", result("requestPermission", null));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(Map.of("authorizationStatus", 1), result("requestPermission", null)); // granted: no request
    }

    @Test
    public void backgroundMessagesWaitForTheBackgroundEngineToBeInitialized() throws Exception {
        FirebaseMessaging.messages.observers.clear(); // no foreground Dart listens, as before the app opens (drops the test activities)
        service.IntentHandler service = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m4").putExtra("k", "m4"));
        waitFor(shadowOf(service)::isStoppedBySelf); // handed to the background service
        // A second activity brings up an engine on which Dart starts the background isolate with
        // two callback handles; the user handle 7 must come back with each background message.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        new MethodChannel(app.get().getFlutterEngine().getDartExecutor().getDartSide(), "plugins.flutter.io/firebase_messaging")
                .invokeMethod("Messaging#startBackgroundIsolate", Map.of("pluginCallbackHandle", 3L, "userCallbackHandle", 7L), null);
        // Listens on the background engine's own channel, which carries both the background
        // messages and Dart's initialized call.
        MethodChannel background = listen(io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.engine,
                "plugins.flutter.io/firebase_messaging_background");
        // The pause and the idle give the plugin time to send anything early, and nothing may
        // arrive before Dart reports that it is ready.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toDart.isEmpty()); // the handler is set, but Dart has not said that it is ready
        // Once Dart reports ready, the held message m4 is sent to the background engine.
        background.invokeMethod("MessagingBackground#initialized", null, null);
        app.pause().stop().destroy(); // the user closes the app: a later message goes to the background engine at once
        // m4 must arrive first, and only then is m5 delivered; m5 also reaches the background
        // engine without a second initialized call.
        for (String id : new String[] {"m4", "m5"}) {
            waitFor(() -> !toDart.isEmpty());
            Map<?, ?> arguments = (Map<?, ?>) received("MessagingBackground#onMessage");
            assertEquals(7L, arguments.get("userCallbackHandle"));
            assertEquals(id, ((Map<?, ?>) arguments.get("message")).get("messageId"));
            assertEquals(Map.of("k", id), ((Map<?, ?>) arguments.get("message")).get("data"));
            if (id.equals("m4")) {
                deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m5").putExtra("k", "m5"));
            }
        }
    }

    @Test
    public void deliveryEventIsEncodedForLogging() throws Exception {
        // The delivery event is encoded as JSON bytes with its null fields left out, so only
        // event, message_id, package_name and timestamp appear; given null, then returns -1.
        Object bytes = new app.compat.ExtractorFactory(0).apply(new app.messagingevents.EventExtension("MESSAGE_DELIVERED", "m5", null, "p", null, 5));
        assertEquals("{\"event\":\"MESSAGE_DELIVERED\",\"message_id\":\"m5\",\"package_name\":\"p\",\"timestamp\":5}", new String((byte[]) bytes));
        assertEquals(-1, new app.compat.ExtractorFactory(0).then(null));
    }
}
