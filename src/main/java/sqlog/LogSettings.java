/*
 * Treats log level 2 and above as verbose; levels 1 and 0 are not.
 */
package sqlog;

public final class LogSettings {
    public static boolean isVerbose(int level) {
        return level >= 2;
    }
}
