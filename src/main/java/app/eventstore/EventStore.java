/*
 * Declares a sink for counts of dropped events, each with a reason and log source, plus a shared
 * encoding named "proto".
 */
package app.eventstore;

public interface EventStore {
    app.datatransport.Encoding ENCODING = new app.datatransport.Encoding("proto");

    interface Function<T, U> extends persistence.EventStore.Function<T, U> {
    }

    void recordDropped(long count, logging.DroppedEvent.Reason reason, String logSource);
}
