/*
 * Destination whose getBackendName defaults to its name().
 */
package transport;

public interface TransportContext extends Destination {
    default String getBackendName() {
        return name();
    }
}
