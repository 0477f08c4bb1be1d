/*
 * Immutable holder wrapping one Runnable in a final field; it runs nothing itself.
 */
package work;

public final class QueuedTask {
    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}
