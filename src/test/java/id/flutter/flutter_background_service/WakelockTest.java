/*
 * Sends wakelock pigeon messages as the Dart side through a BasicMessageChannel using
 * WakelockPlusCodec. It checks the window's FLAG_KEEP_SCREEN_ON bit after toggle, the status from
 * isEnabled, the error reply once the engine has no activity, and the codec's handling of a
 * corrupted message. send is static and package-visible so StartExample can reuse it.
 */
package id.flutter.flutter_background_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import io.flutter.plugin.common.BasicMessageChannel;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatusMessage;
import unnamed.ToggleMessage;
import unnamed.WakelockPlusCodec;

@RunWith(RobolectricTestRunner.class)
public class WakelockTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Sends a message on a wakelock channel as the Dart side does and returns the decoded reply. */
    static List<?> send(MainActivity activity, String method, Object message) {
        // The reply arrives during send, since the channel runs inside the same engine; if none
        // came, the method returns null.
        Object[] reply = new Object[1];
        new BasicMessageChannel<>(activity.getFlutterEngine().getDartExecutor().getDartSide(),
                "dev.flutter.pigeon.WakelockPlusApi." + method, WakelockPlusCodec.INSTANCE)
                .send(message, r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    private boolean keepScreenOn() {
        // Masks the window's layout flags for the keep-screen-on bit, so other flags don't affect
        // the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void toggleSetsAndClearsKeepScreenOn() {
        // A successful void call replies a one-element list holding null.
        assertEquals(Collections.singletonList(null), send(activity, "toggle", List.of(new ToggleMessage(true))));
        assertTrue(keepScreenOn());
        assertEquals(Collections.singletonList(null), send(activity, "toggle", List.of(new ToggleMessage(false))));
        assertFalse(keepScreenOn());
    }

    @Test
    public void isEnabledRepliesStatusMessageThroughCodec() {
        send(activity, "toggle", List.of(new ToggleMessage(true)));
        assertTrue(((StatusMessage) send(activity, "isEnabled", null).get(0)).enabled);
    }

    @Test
    public void withoutActivityToggleRepliesError() {
        activity.getFlutterEngine().detachFromActivity();
        List<?> reply = send(activity, "toggle", List.of(new ToggleMessage(true)));
        // Without an activity, toggle replies a three-element error list whose first element is
        // the error code.
        assertEquals(3, reply.size());
        assertEquals("NoActivityException", reply.get(0));
    }

    @Test
    public void codecDecodesMessageThatIsNotAListAsNull() {
        ByteBuffer bytes = WakelockPlusCodec.INSTANCE.encodeMessage(new ToggleMessage(true));
        bytes.put(1, (byte) 7); // the field list's tag becomes a String's
        bytes.rewind();
        // With the field list replaced by another type, decoding gives null rather than throwing.
        assertNull(WakelockPlusCodec.INSTANCE.decodeMessage(bytes));
    }
}
