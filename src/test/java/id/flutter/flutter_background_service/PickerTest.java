/*
 * Drives the image_picker pigeon channels as Dart would, then checks which intent MainActivity
 * starts for a result and what reply comes back once Robolectric hands that activity a result.
 * DART, also used by LocalAuthTest, writes each Typed as its pigeon type byte followed by its
 * fields. pick fills the shared reply slot, and started pops the next started-for-result intent
 * and checks its request code. askCamera and allowCamera declare and grant the CAMERA permission,
 * so the camera path shows its permission request before any capture intent.
 */
package id.flutter.flutter_background_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ShadowActivity shadow = shadowOf(activity);
    /**
     * Holds the whole decoded reply, not its first element, which is why successes compare against
     * a list holding a list of paths.
     */
    private final Object[] reply = new Object[1];

    /** A value of a pigeon codec's own types, written as Dart writes it: 128 + index, then its fields. */
    record Typed(int index, Object... fields) {
    }

    /**
     * After writing the type byte, the Typed is swapped for its field list so super writes that as
     * an ordinary list. For example, Typed(3, true, false, 5) becomes byte 131 followed by [true,
     * false, 5].
     */
    static final StandardMessageCodec DART = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Typed typed) {
                stream.write(128 + typed.index);
                value = Arrays.asList(typed.fields);
            }
            super.writeValue(stream, value);
        }
    };

    /** Sends pickImages or pickVideos: source type (0 camera, 1 gallery), allowMultiple, usePhotoPicker. */
    private void pick(BinaryMessenger dart, String method, int source, boolean multiple, boolean photoPicker) {
        reply[0] = null;
        // The arguments are Typed(0, source, 0), then Typed(1) for images or Typed(2) for videos,
        // then Typed(3, multiple, photoPicker, 5); the 5 comes back as the photo picker's maximum.
        dart.send("dev.flutter.pigeon.image_picker_android.ImagePickerApi." + method,
                DART.encodeMessage(List.of(new Typed(0, source, 0), new Typed(method.equals("pickImages") ? 1 : 2),
                        new Typed(3, multiple, photoPicker, 5))),
                bytes -> reply[0] = picker.Messages.CODEC.decodeMessage(bytes));
    }

    private void pick(String method, int source, boolean multiple, boolean photoPicker) {
        pick(activity.getFlutterEngine().getDartExecutor().getDartSide(), method, source, multiple, photoPicker);
    }

    private Intent started(int requestCode) {
        // Each call consumes one recorded intent, so consecutive calls see intents in the order
        // they were started.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private void askCamera() {
        // With CAMERA among the package's requested permissions, a camera pick first starts a
        // permission request, which allowCamera consumes.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[] {Manifest.permission.CAMERA};
    }

    private void allowCamera(int requestCode) {
        started(requestCode); // the permission request, before any capture
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; the permission is also granted on
        // the shadow application so a later check passes.
        activity.onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.CAMERA}, new int[] {0});
    }

    private String error() {
        // An error reply is a list whose first element is the error code string.
        return (String) ((List<?>) reply[0]).get(0);
    }

    @Test
    public void pickImagesStartsEachPickerAndRepliesPickedPaths() {
        pick("pickImages", 1, false, false);
        Intent gallery = started(2342);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///pics/a.jpg")));
        assertEquals(List.of(List.of("/pics/a.jpg")), reply[0]);

        pick("pickImages", 0, true, true);
        // Source 0 with both flags set still opens ACTION_PICK_IMAGES with a maximum of 5, and a
        // canceled result replies an empty path list.
        Intent multi = started(2346);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, multi.getAction());
        assertEquals(5, multi.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
        shadow.receiveResult(multi, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(List.of()), reply[0]);

        askCamera();
        pick("pickImages", 0, false, false);
        allowCamera(2345);
        // The permission request uses code 2345, and only after it is granted does the image
        // capture start with code 2343.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started(2343).getAction());
    }

    @Test
    public void pickVideosStartsGalleryOrCamera() {
        pick("pickVideos", 1, false, true);
        Intent gallery = started(2352);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, gallery.getAction());
        assertEquals("video/*", gallery.getType());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///v/b.mp4")));
        assertEquals(List.of(List.of("/v/b.mp4")), reply[0]);

        askCamera();
        pick("pickVideos", 0, false, false);
        allowCamera(2355);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started(2353).getAction());
    }

    @Test
    public void refusals() {
        pick("pickVideos", 1, true, false);
        // Asking for multiple videos replies an error coded RuntimeException.
        assertEquals("RuntimeException", error());
        pick("pickImages", 1, false, false);
        pick("pickVideos", 1, false, false);
        // The gallery pick is still pending, so the video pick is refused as already_active and
        // only the first intent was started.
        assertEquals("already_active", error());
        started(2342);
        assertNull(shadow.getNextStartedActivityForResult());
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
        // The messenger kept from before destroy still reaches the plugin, and both methods reply
        // no_activity.
        controller.destroy();
        for (String method : new String[] {"pickImages", "pickVideos"}) {
            pick(dart, method, 1, false, false);
            assertEquals("no_activity", error());
        }
    }
}
