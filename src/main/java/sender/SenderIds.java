/*
 * Picks a sender id for a Firebase app: the configured one, otherwise the app id, or the second
 * colon-separated field when the app id starts with "1:".
 */
package sender;

public final class SenderIds {
    public static String defaultFor(com.google.firebase.FirebaseApp app) {
        String senderId = app.getOptions().getGcmSenderId(), appId = app.getOptions().getApplicationId();
        if (senderId != null || !appId.startsWith("1:")) {
            return senderId != null ? senderId : appId;
        }
        // For example, "1:123:android:x" gives "123", while "1::x" gives null.
        String[] parts = appId.split(":");
        return parts.length < 2 || parts[1].isEmpty() ? null : parts[1];
    }
}
