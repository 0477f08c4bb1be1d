/*
 * Precondition helpers that throw a message-less IllegalArgumentException, IllegalStateException
 * or NullPointerException when their check fails.
 */
package checks;

public class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the same reference, so a check can sit inline in an assignment.
     */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
