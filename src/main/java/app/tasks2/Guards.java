/*
 * Throws a message-less NullPointerException for null and otherwise returns without effect.
 */
package app.tasks2;

public final class Guards {
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
