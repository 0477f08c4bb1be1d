/*
 * Marker interface that extends InternalEvent without adding members.
 */
package transport;

public interface DecoratedEvent extends InternalEvent {
}
