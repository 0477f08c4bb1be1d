/*
 * Robolectric tests that call the flutter_image_compress method channel from the Dart side of a
 * real MainActivity engine. compress sends a call, pumps the main looper until a reply arrives,
 * and decodes a byte-array reply into [width, height]. jpeg40x20 writes a blank 40x20 JPEG with a
 * chosen EXIF orientation. With it, the tests check scaling, EXIF-driven rotation and the null
 * replies on bad input.
 */
package compresstests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.media.ExifInterface;
import android.os.Looper;

import id.flutter.flutter_background_service.MainActivity;
import io.flutter.plugin.common.MethodChannel;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The reply; an image as [width, height]. */
    private Object compress(String method, Object... args) throws InterruptedException {
        // Sentinel meaning no reply yet; an error reply stores its code, and notImplemented stores
        // its own word.
        Object[] reply = {"none"};
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getDartSide(), "flutter_image_compress")
                .invokeMethod(method, Arrays.asList(args), new MethodChannel.Result() {
                    public void success(Object r) { reply[0] = r; }
                    public void error(String code, String message, Object details) { reply[0] = code; }
                    public void notImplemented() { reply[0] = "notImplemented"; }
                });
        // Polls up to 250 times, 20 ms apart, for about five seconds, idling the main looper each
        // time so a reply posted there can run.
        for (int i = 0; i < 250 && "none".equals(reply[0]); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Replies that are not images, such as null, an error code or the sentinel after a
        // timeout, are returned unchanged.
        if (!(reply[0] instanceof byte[])) return reply[0];
        Bitmap b = BitmapFactory.decodeByteArray((byte[]) reply[0], 0, ((byte[]) reply[0]).length);
        return List.of(b.getWidth(), b.getHeight());
    }

    private File jpeg40x20(int orientation) throws Exception {
        File file = File.createTempFile("source", ".jpg", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation goes into the EXIF after compression, rewriting the saved file in place.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void fileTurnsByItsExifWithSwappedLimits() throws Exception {
        // Limits 10x20 turn to 20x10: 40x20 halves to 20x10, then turns to 10x20.
        String path = jpeg40x20(ExifInterface.ORIENTATION_ROTATE_90).getPath();
        assertEquals(List.of(10, 20), compress("compressWithFile", path, 10, 20, 90, 0, true, 1, false, 1, 0));
        // With the sixth argument false, the image comes back at 40x20, neither turned nor shrunk.
        assertEquals(List.of(40, 20), compress("compressWithFile", path, 10, 20, 90, 0, false, 1, false, 1, 0));
    }

    @Test
    public void bytesTurnByTheirExifWithSwappedLimits() throws Exception {
        byte[] bytes = Files.readAllBytes(jpeg40x20(ExifInterface.ORIENTATION_ROTATE_270).toPath());
        // The byte-array call behaves like the file call: ROTATE_270, like ROTATE_90, swaps the
        // limits and yields 10x20.
        assertEquals(List.of(10, 20), compress("compressWithList", bytes, 10, 20, 90, 0, true, 1, false, 1));
    }

    @Test
    public void unknownFormatAndFailingCompressionAnswerNull() throws Exception {
        File file = jpeg40x20(1);
        // Null answers come from the values 2 and 7 in the eighth position, from a missing file
        // with the sixth flag either way, and from 0x0 limits.
        assertNull(compress("compressWithFile", file.getPath(), 10, 20, 90, 0, true, 2, false, 1, 0));
        assertNull(compress("compressWithList", new byte[] {1, 2}, 10, 20, 90, 0, false, 7, false, 1));
        assertNull(compress("compressWithFile", file.getPath() + ".missing", 10, 20, 90, 0, false, 0, false, 1, 0));
        assertNull(compress("compressWithFile", file.getPath() + ".missing", 10, 20, 90, 0, true, 0, false, 1, 0));
        assertNull(compress("compressWithList", Files.readAllBytes(file.toPath()), 0, 0, 90, 0, true, 0, false, 1));
    }
}
