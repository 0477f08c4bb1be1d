/*
 * Names transport.TransportContext as runtime.Destination, with no members added.
 */
package runtime;

public interface Destination extends transport.TransportContext {
}
