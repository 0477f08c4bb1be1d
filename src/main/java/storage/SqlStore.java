/*
 * Reuses the event store's encoding as DEFAULT_ENCODING and declares a Step function type.
 */
package storage;

public interface SqlStore {
    encoding.Encoding DEFAULT_ENCODING = app.eventstore.EventStore.ENCODING;

    interface Step<T, U> extends persistence.EventStore.Function<T, U> {
    }
}
