/*
 * Read accessors for an event's name, payload, times, code and metadata, plus toBuilder for
 * copying.
 */
package transport;

import java.util.Map;

public interface InternalEvent {
    String getName();

    Payload getPayload();

    long getTimestamp();

    long getUptime();

    Integer getCode();

    Map<String, String> getMetadata();

    Event.Builder toBuilder();
}
