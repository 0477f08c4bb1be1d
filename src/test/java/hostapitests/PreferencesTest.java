/*
 * Sends shared_preferences Pigeon calls from the Dart side of MainActivity's engine, then checks
 * both the reply and the FlutterSharedPreferences file that the plain API writes. send builds the
 * channel name from a method suffix such as Api.setBool or AsyncApi.setDouble and returns index 0
 * of the reply. The async API takes an Options record, encoded as its custom type, whose file name
 * picks the preferences file.
 */
package hostapitests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import id.flutter.flutter_background_service.MainActivity;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** shared_preferences' writes are stored and read back, sent as the Dart side sends them. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Opened directly so the tests can read what the plugin committed and add keys that the plugin
     * did not write.
     */
    private final SharedPreferences prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);

    /** The async API's options, as its codec writes them: type 128, then the file name. */
    record Options(String fileName) {
    }

    private static final StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Options) {
                stream.write(128);
                value = Arrays.asList(((Options) value).fileName());
            }
            super.writeValue(stream, value);
        }
    };

    private Object send(String method, Object... args) {
        Object[] reply = new Object[1];
        new BasicMessageChannel<>(activity.getFlutterEngine().getDartExecutor().getDartSide(),
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferences" + method, CODEC)
                .send(Arrays.asList(args), r -> reply[0] = r);
        // Index 0 of the reply: the plain API's setters reply true, the async setter replies null.
        return ((List<?>) reply[0]).get(0);
    }

    @Test
    public void setBoolIsCommittedAndReadBack() {
        assertEquals(true, send("Api.setBool", "flutter.a", true));
        assertEquals(true, prefs.getBoolean("flutter.a", false));
        // Api.read takes a file name, null for the default file, and then the key.
        assertEquals(true, send("Api.read", null, "flutter.a"));
    }

    @Test
    public void stringListIsStoredAfterListPrefixAndReadBack() {
        assertEquals(true, send("Api.setDeprecatedStringList", "flutter.l", List.of("a", "b")));
        // The list is not stored as a string set but as one string starting with a fixed prefix,
        // and read turns it back into a list.
        assertTrue(prefs.getString("flutter.l", "").startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"));
        assertEquals(List.of("a", "b"), send("Api.read", null, "flutter.l"));
    }

    @Test
    public void asyncSetDoubleWritesTheOptionsFile() {
        // Options named other writes to the file other, read back by naming that file; Options
        // with a null name writes to the default file.
        assertEquals(null, send("AsyncApi.setDouble", "d", 1.5, new Options("other")));
        assertEquals(1.5, send("Api.read", "other", "d"));
        assertEquals(null, send("AsyncApi.setDouble", "flutter.d", 2.5, new Options(null)));
        assertEquals(2.5, send("Api.read", null, "flutter.d"));
    }

    @Test
    public void getAllKeepsPrefixedAndAllowedKeys() {
        send("Api.setBool", "flutter.a", true);
        send("Api.setBool", "flutter.b", false);
        prefs.edit().putString("other.c", "x").commit();
        // getAll keeps only keys with the given prefix, so other.c is left out; a non-null allow
        // list narrows that further, leaving only flutter.b.
        assertEquals(Map.of("flutter.a", true, "flutter.b", false), send("Api.getAll", "flutter.", null));
        assertEquals(Map.of("flutter.b", false), send("Api.getAll", "flutter.", List.of("flutter.b", "other.c")));
    }
}
