/*
 * An unchecked exception that names the operation number that timed out; the timeout is used
 * nowhere in the shown code.
 */
package errors;
public final class OperationTimeout extends RuntimeException {
    public final int operation;
    public OperationTimeout(int operation, int timeoutMs) {
        super("Player operation " + operation + " timed out");
        this.operation = operation;
    }
}
