/*
 * Pairs an event name with a position in milliseconds, both fixed at construction.
 */
package stats;
public class Event {
    public final String name;
    public final long positionMs;
    public Event(String name, long positionMs) {
        this.name = name;
        this.positionMs = positionMs;
    }
}
