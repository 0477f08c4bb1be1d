/*
 * Package-local names for the Result interface and FlutterError of mapplugin.Messages, adding
 * nothing to either.
 */
package mapsplugin;

import mapplugin.Messages;

public final class MapsMessages {
    public interface Result<T> extends Messages.Result<T> {
    }

    public static class FlutterError extends Messages.FlutterError {
        public FlutterError(String code, String message, Object details) {
            super(code, message, details);
        }
    }
}
