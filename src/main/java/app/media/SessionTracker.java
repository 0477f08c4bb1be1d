/*
 * Empty interface with no members.
 */
package app.media;
public interface SessionTracker {
}
