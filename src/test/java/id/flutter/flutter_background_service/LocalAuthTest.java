/*
 * Drives the local_auth pigeon channels as the Dart side would. Arguments are encoded with
 * PickerTest's DART codec, replies are decoded with AuthMessages.CODEC, and each reply is checked
 * against the static values set on AuthManager and AuthPrompt. Those statics outlive each
 * activity, so failDeviceAgain resets them after every test. An authenticate call may reply only
 * once the prompt finishes, so afterPrompt idles the main looper and then reads the shared reply
 * slot that send fills.
 */
package id.flutter.flutter_background_service;

import static id.flutter.flutter_background_service.PickerTest.DART;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import id.flutter.flutter_background_service.PickerTest.Typed;

import biometric.AuthManager;
import biometric.AuthPrompt;
import localauth.AuthMessages;

@RunWith(RobolectricTestRunner.class)
public class LocalAuthTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * One-element array so the reply lambda can write into it; send clears it first, so a null
     * right after sending means no reply has arrived yet.
     */
    private final Object[] reply = new Object[1];

    @After
    public void failDeviceAgain() {
        AuthPrompt.outcome = 10;
        AuthManager.setResult(255, 12);
        AuthManager.setResult(15, 12);
    }

    private Object send(BinaryMessenger dart, String method, Object message) {
        reply[0] = null;
        // Only the first element of the decoded reply list is kept, so a successful result and an
        // error list both arrive here as whatever sits at index 0.
        dart.send("dev.flutter.pigeon.local_auth_android.LocalAuthApi." + method, DART.encodeMessage(message),
                bytes -> reply[0] = ((List<?>) AuthMessages.CODEC.decodeMessage(bytes)).get(0));
        return reply[0];
    }

    private Object authenticate(BinaryMessenger dart) {
        // Both arguments are the codec's own types, written as bytes 128 and 129 followed by their
        // field lists.
        return send(dart, "authenticate", List.of(new Typed(0, false), new Typed(1, "reason", "title", "hint", "cancel")));
    }

    private Object authenticate() {
        return authenticate(activity.getFlutterEngine().getDartExecutor().getDartSide());
    }

    private Object afterPrompt() {
        // Runs the tasks posted to the main looper, which is where a deferred authenticate reply
        // is delivered into reply[0].
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    @Test
    public void authenticateRepliesPromptOutcomeAndClearsInProgress() {
        AuthManager.setResult(255, 0);
        AuthPrompt.outcome = -1;
        // A null here shows the reply is deferred; with outcome -1 the prompt then replies 0, and
        // with outcome 10 it replies 1.
        assertNull(authenticate());
        assertEquals(0, afterPrompt());
        AuthPrompt.outcome = 10;
        assertNull(authenticate());
        assertEquals(1, afterPrompt());
    }

    @Test
    public void deviceSupportAndEnrolledBiometricsFollowManager() {
        BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
        assertEquals(false, send(dart, "deviceCanSupportBiometrics", null));
        assertEquals(List.of(), send(dart, "getEnrolledBiometrics", null));
        AuthManager.setResult(255, 0);
        AuthManager.setResult(15, 0);
        assertEquals(true, send(dart, "deviceCanSupportBiometrics", null));
        List<?> enrolled = (List<?>) send(dart, "getEnrolledBiometrics", null);
        assertEquals(1, ((AuthMessages.Classification) enrolled.get(0)).value);
        assertEquals(2, ((AuthMessages.Classification) enrolled.get(1)).value);
    }

    @Test
    public void statuses() {
        // Before AuthManager.setResult(255, 0) is called in this test, authenticate replies 5 at
        // once.
        assertEquals(5, authenticate());
        AuthManager.setResult(255, 0);
        assertNull(authenticate());
        // A second authenticate while the first is still pending replies 2 at once, and
        // afterPrompt then lets the first one finish.
        assertEquals(2, authenticate());
        afterPrompt();
        BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
        // The messenger is taken before destroying, so the call still reaches the plugin and gets
        // 3 with no activity.
        controller.destroy();
        assertEquals(3, authenticate(dart));

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(plain);
        engine.attachToActivity(plain);
        engine.getPlugins().add(new app.auth.AuthPlugin());
        // A plain Activity whose fresh engine holds only AuthPlugin replies 4.
        assertEquals(4, authenticate(engine.getDartExecutor().getDartSide()));
    }
}
