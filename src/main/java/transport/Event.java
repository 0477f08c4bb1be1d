/*
 * Event whose fields live in a private Builder: getters read from it, toBuilder copies every field
 * into a fresh Builder, and getMetadata returns a read-only view of the metadata map.
 */
package transport;

import java.util.*;

public final class Event implements PendingEvent {
    private final Builder data;

    Event(Builder data) {
        this.data = data;
    }

    public String getName() {
        return data.name;
    }

    public Payload getPayload() {
        return data.payload;
    }

    public long getTimestamp() {
        return data.timestamp;
    }

    public long getUptime() {
        return data.uptime;
    }

    public Integer getCode() {
        return data.code;
    }

    public Map<String, String> getMetadata() {
        return Collections.unmodifiableMap(data.metadata);
    }

    public Builder toBuilder() {
        Builder builder = new Builder().setName(data.name).setPayload(data.payload);
        builder.timestamp = data.timestamp;
        builder.uptime = data.uptime;
        builder.code = data.code;
        // putAll gives the copy its own metadata map, so changes to one builder's map leave the
        // other's untouched; the payload reference is shared.
        builder.metadata.putAll(data.metadata);
        return builder;
    }

    public static final class Builder {
        String name;
        Payload payload;
        public long timestamp;
        public long uptime;
        public Integer code;
        public Map<String, String> metadata = new HashMap<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public Event build() {
            // Building copies this builder, so calls on it after build, such as addMetadata, do
            // not change the returned event.
            return new Event(new Event(this).toBuilder());
        }
    }
}
