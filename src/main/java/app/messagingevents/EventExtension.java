/*
 * Collects an event's fields into an insertion-ordered map and removes any that are null.
 */
package app.messagingevents;

import java.util.*;

public final class EventExtension {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public EventExtension(String event, String messageId, String instanceId, String packageName, String topic, long timestampMs) {
        fields.put("event", event);
        fields.put("message_id", messageId);
        fields.put("instance_id", instanceId);
        fields.put("package_name", packageName);
        fields.put("topic", topic);
        fields.put("timestamp", timestampMs);
        // Null entries are removed after all fields are inserted, so absent values never appear;
        // the timestamp is a primitive and always stays.
        fields.values().removeIf(Objects::isNull);
    }
}
