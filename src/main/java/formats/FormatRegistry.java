/*
 * A static map from an integer format code to its handler, filled once at class load: 0 is JPEG, 1
 * is PNG and 3 is WEBP. Code 2 has no entry, so get(2) returns null.
 */
package formats;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class FormatRegistry {
    public static final Map<Integer, BitmapFormatHandler> handlers = new HashMap<>();

    static {
        handlers.put(0, new BitmapFormatHandler(Bitmap.CompressFormat.JPEG));
        handlers.put(1, new BitmapFormatHandler(Bitmap.CompressFormat.PNG));
        handlers.put(3, new BitmapFormatHandler(Bitmap.CompressFormat.WEBP));
    }
}
