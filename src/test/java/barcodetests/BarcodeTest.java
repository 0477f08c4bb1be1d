/*
 * Robolectric tests of how a CaptureManager turns a scan outcome into the activity's result
 * intent. scan runs the barcode result callback through a DispatchTask and reads the result intent
 * the shadow activity recorded. The tests check the extras for text, format, metadata, raw bytes,
 * byte segments and a saved image path. They also check the minimal result when those are absent,
 * and that the activity finishes on inactivity.
 */
package barcodetests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;

import barcode.BarcodeFormat;
import barcode.MetadataKey;
import com.journeyapps.barcodescanner.CaptureManager;
import scan.ScanOutcome;

import java.util.*;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CaptureManager capture = new CaptureManager(activity);

    private Intent scan(ScanOutcome.RawResult raw, ScanOutcome.Frame frame) {
        // Selector 11 routes the outcome into the result callback, which sets the result and
        // finishes the activity.
        new dispatch.DispatchTask(new CaptureManager.BarcodeResultCallback(capture), 11, new ScanOutcome(raw, frame)).run();
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void scanResultReturnedAndActivityFinishes() {
        // Asking for the image path makes the frame get written to a file, whose path comes back
        // as an extra.
        capture.returnBarcodeImagePath = true;
        // The 48 bytes fit an 8x4 NV21 frame: 32 luma bytes plus 16 chroma bytes.
        Intent result = scan(new ScanOutcome.RawResult("hello", BarcodeFormat.QR_CODE, new byte[] {1, 2},
                Map.of(MetadataKey.ORIENTATION, 90, MetadataKey.ERROR_CORRECTION_LEVEL, "M",
                        MetadataKey.UPC_EAN_EXTENSION, 51, MetadataKey.BYTE_SEGMENTS, List.of(new byte[] {7}, new byte[] {8}))),
                new ScanOutcome.Frame(new ScanOutcome.Image(new byte[48], 8, 4), ImageFormat.NV21, 90));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("com.google.zxing.client.android.SCAN", result.getAction());
        // Orientation stays an integer, while the UPC/EAN extension comes back as the string 51.
        assertEquals(List.of("hello", "QR_CODE", 90, "M", "51"), Stream.of("", "_FORMAT", "_ORIENTATION",
                "_ERROR_CORRECTION_LEVEL", "_UPC_EAN_EXTENSION").map(k -> result.getExtras().get("SCAN_RESULT" + k)).toList());
        assertArrayEquals(new byte[] {1, 2}, result.getByteArrayExtra("SCAN_RESULT_BYTES"));
        // Segments are stored under index suffixes, so _1 holds the second segment.
        assertArrayEquals(new byte[] {8}, result.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
        assertTrue(new java.io.File(result.getStringExtra("SCAN_RESULT_IMAGE_PATH")).length() > 0);
    }

    @Test
    public void withoutBytesMetadataOrSavedFrameOnlyTextAndFormat() {
        // Empty bytes, null metadata and a null frame leave exactly two extras.
        Intent result = scan(new ScanOutcome.RawResult("1234", BarcodeFormat.EAN_8, new byte[0], null), null);
        assertEquals(Set.of("SCAN_RESULT", "SCAN_RESULT_FORMAT"), result.getExtras().keySet());
    }

    @Test
    public void inactivityFinishes() {
        // Selector 11 on the manager itself acts as the inactivity timeout and finishes the
        // activity.
        new app.tasks.TaskRunnable(11, capture).run();
        assertTrue(activity.isFinishing());
    }
}
