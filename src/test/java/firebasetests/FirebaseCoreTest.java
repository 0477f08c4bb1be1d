/*
 * Drives the Firebase core plugin from the Dart side of MainActivity's engine by sending Pigeon
 * messages, then checks both the replies and the static FirebaseApp registry. sendAsync builds the
 * channel name from the method name and returns at once, and send blocks up to five seconds on
 * that same future. A successful reply is a list with the result at index 0. A failure, as these
 * tests read it, carries the exception's simple class name at index 1. The last test checks
 * platform lookups and a deferred component set directly, without any channel.
 */
package firebasetests;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.firebase.*;
import firebase.CoreMessages;
import id.flutter.flutter_background_service.MainActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Firebase core: app calls sent as the Dart side sends them, and the platform facts. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCoreTest {
    /**
     * Built and set up fresh for each test instance; its engine's Dart executor is the messenger
     * that every send goes through.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    { FirebaseApp.INSTANCES.clear(); } // the registry is static: each test starts empty

    /**
     * Returns without waiting, so a test can check that a reply is still pending. The name prefix
     * picks the API: initializeApp and initializeCore start with init and go to
     * FirebaseCoreHostApi, while delete and setAutomaticDataCollectionEnabled go to
     * FirebaseAppHostApi.
     */
    private CompletableFuture<Object> sendAsync(String method, Object message) {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        new BasicMessageChannel<Object>(activity.getFlutterEngine().getDartExecutor().getDartSide(), "dev.flutter.pigeon.firebase_core_platform_interface."
                + (method.startsWith("init") ? "FirebaseCoreHostApi." : "FirebaseAppHostApi.") + method, new CoreMessages.Codec())
                .send(message, reply::complete);
        return reply;
    }

    private List<?> send(String method, Object message) throws Exception {
        // Waits at most five seconds, so a reply that never comes fails the test with a
        // TimeoutException instead of hanging it.
        return (List<?>) sendAsync(method, message).get(5, TimeUnit.SECONDS);
    }

    private List<?> initializeApp(String name) throws Exception {
        // The message is the app name followed by its options list, and the application id embeds
        // the name, so app "one" gets "1:9:android:one" and assertions can tell apps apart.
        return send("initializeApp", List.of(name, new firebasecore.CoreApi.Options(Arrays.asList("key", "1:9:android:" + name, null, "p", null))));
    }

    private static List<?> names(Object reply) {
        // Reads an initializeCore reply: index 0 holds a list of AppInitResult, mapped here to
        // their names in reply order.
        return ((List<?>) ((List<?>) reply).get(0)).stream().map(r -> ((CoreMessages.AppInitResult) r).name()).toList();
    }

    @Test
    public void initializeAppRegistersTheAppAndRepliesItsResultOrFailure() throws Exception {
        // The reply echoes the name and options, and the registry lookup then confirms that the
        // stored app has the same application id.
        CoreMessages.AppInitResult result = (CoreMessages.AppInitResult) initializeApp("one").get(0);
        assertEquals("one", result.name());
        assertEquals("1:9:android:one", result.options().getApplicationId());
        assertEquals("1:9:android:one", FirebaseApp.getInstance("one").getOptions().getApplicationId());
        assertEquals("IllegalStateException", initializeApp("one").get(1)); // the name is taken
    }

    @Test
    public void initializeCoreRepliesAppsInOrderAndASecondCallWaits() throws Exception {
        // b is registered before a, so the expected order b, a shows that the reply follows
        // registration order, not name order.
        initializeApp("b");
        initializeApp("a");
        assertEquals(List.of("b", "a"), names(send("initializeCore", null)));
        tasks.Completer<Void> reinitialised = new tasks.Completer<>();
        // A plugin whose didReinitializeFirebaseCore task stays pending until the test completes
        // it, so the next initializeCore has something to wait on.
        FlutterFirebasePluginRegistry.registerPlugin("FirebaseCoreTest", new FlutterFirebasePlugin() {
            public tasks.Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp app) {
                return tasks.Results.forValue(Map.of());
            }

            public tasks.Task<Void> didReinitializeFirebaseCore() {
                return reinitialised.task;
            }
        });
        // The 100 ms pause gives the host time to reply if it did not wait; the future still being
        // open shows the reply is held back by the plugin's task.
        CompletableFuture<Object> second = sendAsync("initializeCore", null);
        Thread.sleep(100);
        assertFalse(second.isDone());
        reinitialised.complete(null);
        // Completing the task releases the held reply, which still lists b before a.
        assertEquals(List.of("b", "a"), names(second.get(5, TimeUnit.SECONDS)));
    }

    @Test
    public void setAutomaticDataCollectionEnabledSetsTheAppsFlag() throws Exception {
        initializeApp("app");
        // A void call replies a one-element list holding null.
        assertEquals(Collections.singletonList(null), send("setAutomaticDataCollectionEnabled", Arrays.asList("app", false)));
        assertFalse(FirebaseApp.getInstance("app").isDataCollectionDefaultEnabled());
    }

    @Test
    public void deleteRemovesTheAppEvenWhenDisposeThrows() throws Exception {
        initializeApp("app");
        // Deleting removes the name from the registry, so a second delete of the same name fails.
        assertEquals(Collections.singletonList(null), send("delete", List.of("app")));
        assertFalse(FirebaseApp.INSTANCES.containsKey("app"));
        assertEquals("IllegalStateException", send("delete", List.of("app")).get(1));
        // An app whose dispose throws is put straight into the registry; its delete still replies
        // success, so the exception never reaches Dart.
        FirebaseApp.INSTANCES.put("bad", new FirebaseApp(activity, "bad", null) {
            public void dispose() {
                throw new IllegalStateException();
            }
        });
        assertEquals(Collections.singletonList(null), send("delete", List.of("bad")));
    }

    @Test
    public void platformFactsAndComponentSet() {
        Context context = activity.getApplicationContext();
        // With no installer recorded, the id is empty. After one is set, the slash and spaces
        // become underscores, so com.store/app market turns into com.store_app_market.
        assertEquals("", new app.compat.MultiRoleHandler(0).getInstallerId(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store/app market");
        assertEquals("com.store_app_market", new app.compat.MultiRoleHandler(0).getInstallerId(context));
        context.getApplicationInfo().targetSdkVersion = 34;
        context.getApplicationInfo().minSdkVersion = 21;
        // ExtractorFactory reads the target SDK and TimedExtractorFactory reads the minimum SDK,
        // each returned as a decimal string.
        assertEquals("34", new app.media.ExtractorFactory(0).extract(context));
        assertEquals("21", new app.media.TimedExtractorFactory(0).extract(context));
        // Values added before resolved is set wait in pending. Once resolved is a set, an add puts
        // the LazyValue's value, here b, straight into it.
        components.DeferredSet set = new components.DeferredSet();
        inject.LazyValue before = new inject.LazyValue(() -> "a");
        set.add(before);
        assertEquals(Set.of(before), set.pending); // pending until the set resolves
        set.resolved = new HashSet<>();
        set.add(new inject.LazyValue(() -> "b"));
        assertEquals(Set.of("b"), set.resolved);
    }
}
