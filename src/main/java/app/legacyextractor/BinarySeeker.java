/*
 * Nests a converter that maps a time in microseconds to a target value.
 */
package app.legacyextractor;

public final class BinarySeeker {
    public interface TimeConverter {
        long toTarget(long timeUs);
    }
}
