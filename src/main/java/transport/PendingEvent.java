/*
 * Marker interface extending DecoratedEvent with no members.
 */
package transport;

public interface PendingEvent extends DecoratedEvent {
}
