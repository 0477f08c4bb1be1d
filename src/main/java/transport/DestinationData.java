/*
 * Record holding a destination's name, priority and extras, with Base64 helpers for the extras and
 * a Builder whose extras field is set directly.
 */
package transport;

import android.util.Base64;

import encoding.Priority;

public record DestinationData(String name, Priority priority, byte[] extras) implements runtime.Destination {
    public static String encode(byte[] extras) {
        // null encodes to an empty string and decode turns null or empty back into null, so null
        // extras survive a round trip.
        return extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null || text.isEmpty() ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public static final class Builder {
        private String name;
        private Priority priority;
        public byte[] extras;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public DestinationData build() {
            return new DestinationData(name, priority, extras);
        }
    }
}
