/*
 * Unchecked exception carrying a message and the cause that triggered it.
 */
package sync;

public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
