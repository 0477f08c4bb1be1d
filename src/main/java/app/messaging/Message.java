/*
 * Builds a map-shaped message from an intent's extras. Known keys go to fixed fields and
 * notification-prefixed keys go to a nested notification map. Other keys go to a data map, unless
 * they carry a reserved prefix.
 */
package app.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Message extends HashMap<String, Object> {
    public static Message fromIntent(Intent intent) {
        Message message = new Message();
        // Missing extras are treated as an empty bundle, so the result still has an empty data
        // map, ttl 0 and sentTime 0.
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        Map<String, String> data = new HashMap<>();
        Map<String, String> notification = new HashMap<>();
        message.put("data", data);
        message.put("ttl", 0);
        message.put("sentTime", 0L);
        for (String key : extras.keySet()) {
            // Each extra is turned into a string first, so numbers become text and a null value
            // becomes "null".
            String text = String.valueOf(extras.get(key));
            switch (key) {
                case "from" -> message.put("from", text);
                case "google.to" -> message.put("to", text);
                case "google.message_id", "message_id" -> message.put("messageId", text);
                case "message_type" -> message.put("messageType", text);
                case "collapse_key" -> message.put("collapseKey", text);
                case "google.c.sender.id" -> message.put("senderId", text);
                // The value is parsed back into a number; non-numeric text throws
                // NumberFormatException and ends the conversion.
                case "google.ttl" -> message.put("ttl", Integer.parseInt(text));
                case "google.sent_time" -> message.put("sentTime", Long.parseLong(text));
                default -> {
                    // Strips the 17-character prefix, so "gcm.notification.title" becomes "title";
                    // other keys starting with "google." or "gcm." are dropped entirely.
                    if (key.startsWith("gcm.notification.")) {
                        notification.put(key.substring(17), text);
                    } else if (!key.startsWith("google.") && !key.startsWith("gcm.")) {
                        data.put(key, text);
                    }
                }
            }
        }
        // The notification key is present only when at least one notification field was found.
        if (!notification.isEmpty()) {
            message.put("notification", notification);
        }
        return message;
    }
}
