/*
 * Clamps a value into [min, max]: constrain(12, 0, 10) gives 10, and if min exceeds max the result
 * is min.
 */
package app.mediautil;
public final class MediaUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
