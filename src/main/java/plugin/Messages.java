/*
 * Request marker and a result interface that reports either a success value or an error.
 */
package plugin;

public final class Messages {
    public interface Request {
    }

    public interface Result {
        void success(Object value);

        void error(Throwable error);
    }
}
