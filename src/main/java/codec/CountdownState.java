/*
 * Shared countdown record: a lock object, a pending count, a shutdown flag, and a completer that
 * finish completes with null and fail completes with the given error.
 */
package codec;

public final class CountdownState {
    public final Object lock = new Object();
    public final tasks.Completer<Void> completer = new tasks.Completer<>();
    public long pendingCount;
    /**
     * Both mutable fields are public and nothing in this class takes the lock.
     */
    public boolean shutDown;

    public CountdownState(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void finish() {
        completer.complete(null);
    }

    public void fail(Exception error) {
        completer.fail(error);
    }
}
