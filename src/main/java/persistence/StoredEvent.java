/*
 * Record implementation of PersistedEvent whose component names match the interface getters.
 */
package persistence;

public record StoredEvent(long getId, transport.Destination getDestination, transport.Event getEvent) implements PersistedEvent {
}
