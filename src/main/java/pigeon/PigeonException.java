/*
 * Unchecked exception that carries an error code and arbitrary details alongside its message.
 */
package pigeon;

public class PigeonException extends RuntimeException {
    public final String code;
    public final Object details;

    public PigeonException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
