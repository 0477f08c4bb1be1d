/*
 * Holds a Runnable in a final field so it can be posted to a TaskWorker.
 */
package sqlite;

public final class DatabaseTask {
    public final Runnable runnable;

    public DatabaseTask(Runnable action) {
        runnable = action;
    }
}
