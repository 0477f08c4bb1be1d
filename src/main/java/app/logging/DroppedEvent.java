/*
 * Makes logging.DroppedEvent available in app.logging without adding any members.
 */
package app.logging;

public class DroppedEvent extends logging.DroppedEvent {
}
