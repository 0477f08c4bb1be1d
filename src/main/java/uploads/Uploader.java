/*
 * Holds a clock and an event store in public final fields that the constructor sets.
 */
package uploads;

public class Uploader {
    public final runtime.Clock clock;
    public final persistence.EventStore store;

    public Uploader(runtime.Clock clock, persistence.EventStore store) {
        this.clock = clock;
        this.store = store;
    }
}
