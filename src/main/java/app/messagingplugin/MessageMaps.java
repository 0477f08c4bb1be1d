/*
 * Copies a message into a new plain HashMap; the copy is shallow, so nested maps are shared.
 */
package app.messagingplugin;

public final class MessageMaps {
    public static java.util.HashMap<String, Object> toMap(app.messaging.Message message) {
        return new java.util.HashMap<>(message);
    }
}
