/*
 * Read view of a stored event: its row id, its destination and the event itself.
 */
package persistence;

public interface PersistedEvent {
    long getId();

    transport.Destination getDestination();

    transport.Event getEvent();
}
