/*
 * Names a destination with a priority and extra bytes; builder() starts a DestinationData.Builder
 * with priority preset to DEFAULT.
 */
package transport;

public interface Destination {
    String name();

    encoding.Priority priority();

    byte[] extras();

    static DestinationData.Builder builder() {
        return new DestinationData.Builder().setPriority(encoding.Priority.DEFAULT);
    }
}
