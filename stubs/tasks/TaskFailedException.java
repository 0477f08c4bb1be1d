// Stand-in for Play services' RuntimeExecutionException.
package tasks;

public final class TaskFailedException extends RuntimeException {
    public TaskFailedException(Exception cause) {
        super(cause);
    }
}
