/*
 * Holds an interface that turns a byte array of a given length into a Bitmap.
 */
package image;

import android.graphics.Bitmap;

public final class ImageDecoding {
    public interface BitmapSource {
        Bitmap decodeBitmap(int length, byte[] data) throws ImageDecodeException;
    }
}
