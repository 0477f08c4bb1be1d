/*
 * Static helper that sends an error message and its throwable to the Android log.
 */
package mediautil;
public final class Logger {
    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
