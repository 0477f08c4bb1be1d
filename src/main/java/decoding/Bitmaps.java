/*
 * Decodes the first length bytes of an array into a bitmap, and turns the platform's null return
 * for unreadable data into a MalformedDataException.
 */
package decoding;
public final class Bitmaps {
    public static android.graphics.Bitmap decode(byte[] data, int length) throws base.MalformedDataException {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new base.MalformedDataException("Could not decode image data");
        }
        return bitmap;
    }
}
