/*
 * Re-encodes an image into one fixed output format. It decodes with a sample size, scales down to
 * fit the minimum size, rotates, compresses, and can copy selected EXIF tags. The path overload
 * reads the whole file and retries with a larger sample size when memory runs out. The output gets
 * the final bytes in one write.
 */
package formats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class BitmapFormatHandler {
    /**
     * When keepExif is set, only these tags are carried into the re-encoded bytes.
     */
    private static final String[] EXIF_TAGS = {"DateTime", "DateTimeOriginal", "Make", "Model", "GPSLatitude",
            "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSAltitude", "GPSAltitudeRef"};
    private final Bitmap.CompressFormat format;

    public BitmapFormatHandler(Bitmap.CompressFormat format) {
        this.format = format;
    }

    public void compress(Context context, byte[] data, OutputStream output, int minWidth, int minHeight, int quality,
                         int rotate, boolean keepExif, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes at half the width and height, which cuts memory before
        // scaling.
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Shrinks by the smaller of the two ratios and never enlarges. 4000x3000 with a minimum of
        // 1920x1080 gives ratios 2.08 and 2.78, so the scale is 2.08 and the result is 1920x1440;
        // an 800x600 image keeps scale 1.
        float scale = Math.max(1f, Math.min(bitmap.getWidth() / (float) minWidth, bitmap.getHeight() / (float) minHeight));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / scale),
                Math.round(bitmap.getHeight() / scale), true);
        // Multiples of 360, including 0 and -360, skip the rotated copy.
        if (rotate % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        bitmap.compress(format, quality, encoded);
        byte[] bytes = encoded.toByteArray();
        if (keepExif && format == Bitmap.CompressFormat.JPEG) {
            ExifInterface from = new ExifInterface(new ByteArrayInputStream(data));
            // ExifInterface saves tags to a file, so the encoded bytes go through a temporary
            // cache file that is read back and then deleted.
            File file = File.createTempFile("compress", ".jpg", context.getCacheDir());
            Files.write(file.toPath(), bytes);
            ExifInterface to = new ExifInterface(file.getPath());
            for (String tag : EXIF_TAGS) {
                if (from.getAttribute(tag) != null) {
                    to.setAttribute(tag, from.getAttribute(tag));
                }
            }
            to.saveAttributes();
            bytes = Files.readAllBytes(file.toPath());
            file.delete();
        }
        output.write(bytes);
    }

    public void compress(Context context, String path, OutputStream output, int minWidth, int minHeight, int quality,
                         int rotate, boolean keepExif, int inSampleSize, int numberOfRetries) throws IOException {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        // Each retry doubles the sample size: starting at 1 with 2 retries tries 1, 2 and then 4,
        // then rethrows.
        for (int i = 0; ; i++, inSampleSize *= 2) {
            try {
                compress(context, data, output, minWidth, minHeight, quality, rotate, keepExif, inSampleSize);
                return;
            } catch (OutOfMemoryError e) {
                if (i >= numberOfRetries) {
                    throw e;
                }
            }
        }
    }
}
