/*
 * Writes an info log line under the image compression tag, but only when verbose is set.
 */
package logging;

public final class Logger {
    public static void log(Object message) {
        if (plugin.PluginSettings.verbose) {
            android.util.Log.i("flutter_image_compress", String.valueOf(message));
        }
    }
}
