/*
 * Declares a sized binary response, a result handler for it and a ReplyError type, plus a helper
 * that builds a channel connection error.
 */
package bridge;

import mapplugin.Messages;

public final class Api {
    public interface Response {
        Long getWidth();

        Long getHeight();

        byte[] getData();
    }

    public interface ResultHandler extends Messages.Result<Response> {
    }

    public static class ReplyError extends Messages.FlutterError {
        public ReplyError(String code, String message, Object details) {
            super(code, message, details);
        }
    }

    public static ReplyError channelError(String channelName) {
        // The library error's code, message and details are copied into a ReplyError so callers
        // receive this file's error type.
        Messages.FlutterError error = Messages.createConnectionError(channelName);
        return new ReplyError(error.code, error.getMessage(), error.details);
    }
}
