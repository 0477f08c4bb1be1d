/*
 * Exposes the same handler map object as FormatRegistry, not a copy.
 */
package formats;

import java.util.Map;

public final class Formats {
    public static final Map<Integer, BitmapFormatHandler> handlers = FormatRegistry.handlers;
}
