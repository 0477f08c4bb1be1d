/*
 * Reads the device SDK level once, when the class loads; SDK_VERSION is the same value.
 */
package util;
public final class Platform {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    public static final int SDK_VERSION = SDK_INT;
}
