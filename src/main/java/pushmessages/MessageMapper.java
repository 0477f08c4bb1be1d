/*
 * Builds a message from a map by copying only six known keys that have non-null values; all other
 * keys are ignored.
 */
package pushmessages;

public final class MessageMapper {
    public static app.messaging.Message fromMap(java.util.Map<?, ?> map) {
        app.messaging.Message message = new app.messaging.Message();
        for (String key : new String[]{"to", "messageId", "messageType", "collapseKey", "ttl", "data"}) {
            if (map.get(key) != null) {
                message.put(key, map.get(key));
            }
        }
        return message;
    }
}
