/*
 * Sends Pigeon messages from the Dart side of MainActivity's engine to the host APIs it sets up,
 * then checks the replies and their Android effects, such as started activities and broadcasts.
 * send wraps the arguments in a list and encodes them with a codec that also writes Message
 * records. It reads the reply right after sending, so the tests rely on it arriving before send
 * returns. A success puts the result at index 0, and a void call replies a list holding one null.
 * Two tests register their own handlers to check result forwarding and the link and request
 * callbacks.
 */
package hostapitests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.options.OptionApiImpl;

import id.flutter.flutter_background_service.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Path provider and one-call host APIs, sent on MainActivity's engine as the Dart side sends them. */
@RunWith(RobolectricTestRunner.class)
public class HostApiTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DartExecutor messenger = activity.getFlutterEngine().getDartExecutor();
    private final Application app = activity.getApplication();
    /**
     * The reply of a void call, or of a lookup that finds nothing: a list whose only element is
     * null. Arrays.asList is used because List.of rejects null.
     */
    private static final List<Object> NULL = Arrays.asList((Object) null);

    /** A message class as its API's codec writes it: type 128, then its field list. */
    record Message(Object... fields) {
    }

    /**
     * Changes the standard codec only for Message, writing the custom type byte before the field
     * list; every other value is written unchanged.
     */
    private static final StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Message) {
                stream.write(128);
                value = Arrays.asList(((Message) value).fields());
            }
            super.writeValue(stream, value);
        }
    };

    /**
     * The arguments are copied into a mutable list before sending. reply stays null if no reply
     * came back during send, and the cast then returns null.
     */
    private List<?> send(String channel, Object... args) {
        Object[] reply = new Object[1];
        new BasicMessageChannel<>(messenger.getDartSide(), "dev.flutter.pigeon." + channel, CODEC)
                .send(new ArrayList<>(Arrays.asList(args)), r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    private Object path(String method) {
        // Path methods take no arguments and put the path, or a boolean, at index 0.
        return send("path_provider_android.PathProviderApi." + method).get(0);
    }

    @Test
    public void pathEntriesReplyTheAppsDirectories() {
        // The documents path is app_flutter under the data directory, and both the temporary and
        // the cache path map to the cache directory.
        assertEquals(new File(app.getDataDir(), "app_flutter").getPath(), path("getApplicationDocumentsPath"));
        assertEquals(app.getCacheDir().getPath(), path("getTemporaryPath"));
        assertEquals(app.getCacheDir().getPath(), path("getApplicationCachePath"));
        assertEquals(app.getFilesDir().getPath(), path("getApplicationSupportPath"));
        assertEquals(true, path("hasFilesDirectory"));
    }

    @Test
    public void withoutDirectoriesPathsFallBackToDataDirectory() {
        // Registers the path API again on the same messenger, this time with a context whose
        // getDir and getFilesDir return null.
        OptionApiImpl.setUp(messenger, new OptionApiImpl(new ContextWrapper(app) {
            public File getDir(String name, int mode) { return null; }
            public File getFilesDir() { return null; }
        }));
        // With no directories, the paths fall back under the data directory, app_flutter for
        // documents and files for support, and hasFilesDirectory becomes false.
        assertEquals(new File(app.getDataDir(), "app_flutter").getPath(), path("getApplicationDocumentsPath"));
        assertEquals(new File(app.getDataDir(), "files").getPath(), path("getApplicationSupportPath"));
        assertEquals(false, path("hasFilesDirectory"));
    }

    @Test
    public void externalStoragePathsFollowTheDirectoryType() {
        String channel = "path_provider_android.PathProviderApi.getExternalStoragePaths";
        // A null type asks for the default external files dirs, and type 1 maps to the Music
        // directory; the reply wraps a list of paths.
        assertEquals(List.of(List.of(app.getExternalFilesDirs(null)[0].getPath())), send(channel, (Object) null));
        assertEquals(List.of(List.of(app.getExternalFilesDirs("Music")[0].getPath())), send(channel, 1));
    }

    @Test
    public void lookupRepliesTheNamedFileOrNull() {
        File file = new File(app.getFilesDir(), "x");
        // The name is looked up under the files directory and only an existing entry is replied,
        // so mkdir must succeed first.
        assertTrue(file.mkdir());
        assertEquals(List.of(file.getPath()), send("lookup.LookupApi.lookup", "x"));
        assertEquals(NULL, send("lookup.LookupApi.lookup", "y"));
    }

    @Test
    public void mixWithOthersIsKept() {
        video.VideoPlugin plugin = new video.VideoPlugin();
        video.VideoPlugin.setUp(messenger, plugin);
        // The Message record is encoded as the API's message type with one field, true.
        assertEquals(NULL, send("video_player_android.AndroidVideoPlayerApi.setMixWithOthers", new Message(true)));
        assertTrue(plugin.mixWithOthers);
    }

    @Test
    public void serviceRequestsReachTheDartSide() {
        List<Object> received = new ArrayList<>();
        // A Dart-side handler for the service's Flutter API that collects each forwarded request
        // and never replies.
        new BasicMessageChannel<>(messenger.getDartSide(), "dev.flutter.pigeon.background_service.ServiceFlutterApi.onRequest",
                CODEC).setMessageHandler((message, reply) -> received.add(message));
        // Each handle call is forwarded to Dart as a map of method and args: ping with 1, then
        // stop with a list.
        assertEquals(NULL, send("background_service.ServiceApi.handle", new Message("ping", 1)));
        assertEquals(NULL, send("background_service.ServiceApi.handle", new Message("stop", List.of("now"))));
        assertEquals(List.of(List.of(Map.of("method", "ping", "args", 1)), List.of(Map.of("method", "stop", "args", List.of("now")))),
                received);
    }

    @Test
    public void throwingCallRepliesWrappedErrorList() {
        // A null argument makes the handler throw; the error reply has the exception name at index
        // 0 and details starting with Cause: null at index 2.
        List<?> reply = send("background_service.ServiceApi.handle", (Object) null);
        assertEquals("NullPointerException", reply.get(0));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: "));
    }

    @Test
    public void hostRequestStartsTheActivity() {
        // The request's action and URL become an intent started from the application, which is why
        // it carries FLAG_ACTIVITY_NEW_TASK.
        assertEquals(NULL, send("host.HostApi.handle", new Message(Intent.ACTION_VIEW, "https://example.com/a")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/a"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void platformVersionAndCloseAction() {
        // The reply is the build release with Android in front of it.
        assertEquals(List.of("Android " + Build.VERSION.RELEASE), send("platform_version.PlatformApi.getPlatformVersion"));
        assertEquals(NULL, send("close_action.CloseActionApi.close"));
        // close sends a broadcast whose action is close action.
        assertEquals("close action", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** No class of the project calls these: each gets the real result of a call sent on MainActivity's engine. */
    @Test
    public void resultRepliesReachDart() {
        // Each method name picks one result helper with its number: 7 replies an empty map, 9
        // replies the supplier's v, and 13 replies the list it was given.
        new MethodChannel(messenger, "results").setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "7" -> new app.tasks.CallbackRunnable(7, result).run();
                case "9" -> new app.tasks.CallbackRunnable(9, new results.ChannelResult(result, () -> "v")).run();
                case "13" -> new dispatch.DispatchTask(new results.ChannelResult(result, null), 13, List.of(1)).run();
            }
        });
        List<Object> replies = new ArrayList<>();
        // Collects successes in order and formats errors as code|message|details, so an unexpected
        // error would show up in the compared list.
        MethodChannel.Result dart = new MethodChannel.Result() {
            public void success(Object value) { replies.add(value); }
            public void error(String code, String message, Object details) { replies.add(code + "|" + message + "|" + details); }
            public void notImplemented() { }
        };
        for (String method : List.of("7", "9", "13")) {
            new MethodChannel(messenger.getDartSide(), "results").invokeMethod(method, null, dart);
        }
        assertEquals(List.of(Map.of(), "v", List.of(1)), replies);
    }

    @Test
    public void linksAndRequestsAreForwarded() {
        // source forwards each link to target through a ChannelHandler, so target's callback
        // records the URL.
        app.links.LinkHandler source = new app.links.LinkHandler(), target = new app.links.LinkHandler();
        List<Object> seen = new ArrayList<>();
        target.callbacks.add(seen::add);
        source.callbacks.add(new app.compat.ChannelHandler(0, target));
        source.handle("https://example.com/l");
        plugin.Messages.Request request = new plugin.Messages.Request() { };
        plugin.Messages.Result result = new plugin.Messages.Result() {
            public void success(Object value) { }
            public void error(Throwable error) { }
        };
        // onResult hands the stored request and the given result to the handler, which records
        // both after the link.
        new app.media.DatabaseCallbacks((plugin.Handler) (q, r) -> seen.addAll(List.of(q, r)), 0, request).onResult(result);
        assertEquals(List.of("https://example.com/l", request, result), seen);
    }
}
