/*
 * Holds one shared encoder instance for event extensions.
 */
package app.messaging;

public final class EventEncoding {
    public static final app.encoding.Encoder ENCODER = new app.encoding.Encoder();
}
