/*
 * Persists outgoing transport events in SQLite, grouped by destination context, and hands them
 * back for upload, cleanup and drop counting. Each public operation runs through inTransaction,
 * which commits only when its function returns without throwing. contextId is the shared lookup:
 * it inserts the destination's row if it is absent and returns its _id, so callers never create
 * contexts first. Payloads larger than the configured blob size are split into ordered chunks in
 * event_payloads. The foreign-key cascades enabled in onConfigure remove an event's chunks and
 * metadata whenever its row is deleted.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.*;

import logging.DroppedEvent;
import transport.DestinationData;

import java.util.*;

public class EventStore extends SQLiteOpenHelper implements synchronization.Guard, app.eventstore.EventStore,
        storage.SqlStore, app.eventstore.StoreTask {
    /**
     * Mapping type used for transaction bodies and cursor readers.
     */
    public interface Function<T, U> {
        U apply(T t);
    }

    /**
     * Key-value pair whose equality needs both strings to match. equals calls key.equals and
     * value.equals, so a null field throws NullPointerException.
     */
    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object o) {
            return o instanceof Metadata m && key.equals(m.key) && value.equals(m.value);
        }

        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    /**
     * Supplies the retention window and chunk size used below.
     */
    public final StoreConfig config;
    /**
     * Time source for the retention cutoff in run.
     */
    private final runtime.Clock clock;

    public EventStore(Context context, String name, StoreConfig config, runtime.Clock clock) {
        // Schema version 1 with no cursor factory. onUpgrade is empty, so raising this number
        // leaves existing tables as they are.
        super(context, name, null, 1);
        this.config = config;
        this.clock = clock;
    }

    /**
     * SQLite has foreign keys off per connection by default. Without this, the ON DELETE CASCADE
     * clauses would not run and chunk and metadata rows would outlive their events.
     */
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE triple is what lets contextId's INSERT OR IGNORE reuse an existing row
        // instead of adding a duplicate.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER,"
                + " extras TEXT, next_request_ms INTEGER, UNIQUE (backend_name, priority, extras))");
        // inline is true when the payload fits in one blob. Otherwise payload holds an empty array
        // and the bytes live in event_payloads.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER,"
                + " uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, inline BOOLEAN)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER REFERENCES events ON DELETE CASCADE, name TEXT, value TEXT)");
        // sequence_num starts at 1 and gives the order of one event's chunks.
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER REFERENCES events ON DELETE CASCADE, bytes BLOB)");
        // The composite key keeps exactly one counter per log source and reason, which
        // recordDropped increments.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER,"
                + " PRIMARY KEY (log_source, reason))");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        try {
            return getWritableDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            return (SQLiteDatabase) new app.media.TimedExtractorFactory(0).apply(e);
        }
    }

    /**
     * Runs function inside one transaction. endTransaction in finally rolls back unless
     * setTransactionSuccessful was reached, so an exception from function discards all of its
     * writes and then propagates.
     */
    public <T> T inTransaction(Function<SQLiteDatabase, T> function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            T result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public <T> T runCriticalSection(CriticalSection<T> section) {
        // The section ignores the database handle and gains only the surrounding transaction.
        return inTransaction(db -> section.execute());
    }

    /**
     * Returns function's result and closes the cursor even when function throws.
     */
    public static Object readCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns a one-element selection-args array holding the destination's context _id, and
     * creates the row first if needed. The key is the name, the priority ordinal as text and the
     * encoded extras; a priority with ordinal 2, for example, is stored as "2". On repeat calls
     * the insert is ignored and the SELECT finds the same row.
     */
    private static String[] contextId(SQLiteDatabase db, transport.Destination destination) {
        String[] key = {destination.name(), String.valueOf(destination.priority().ordinal()), DestinationData.encode(destination.extras())};
        db.execSQL("INSERT OR IGNORE INTO transport_contexts (backend_name, priority, extras) VALUES (?, ?, ?)", key);
        return new String[]{String.valueOf(DatabaseUtils.longForQuery(db,
                "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?", key))};
    }

    /**
     * Inserts the event row, then any chunks, then its metadata, all in one transaction, and
     * returns the new event _id.
     */
    public long persist(transport.Destination destination, transport.PendingEvent event) {
        return inTransaction(db -> {
            byte[] bytes = event.getPayload().getBytes();
            int chunk = config.maxBlobBytes();
            ContentValues values = new ContentValues();
            values.put("context_id", contextId(db, destination)[0]);
            values.put("transport_name", event.getName());
            values.put("timestamp_ms", event.getTimestamp());
            values.put("uptime_ms", event.getUptime());
            values.put("payload_encoding", event.getPayload().getEncoding().getName());
            values.put("code", event.getCode());
            // A payload of exactly chunk bytes stays inline. With chunk 81920, a 100000-byte
            // payload is not inline, and the loop below writes chunk 1 with bytes 0 to 81919 and
            // chunk 2 with the remaining 18080 bytes.
            values.put("inline", bytes.length <= chunk);
            values.put("payload", bytes.length <= chunk ? bytes : new byte[0]);
            // The new row id links the chunk and metadata rows to this event.
            long id = db.insert("events", null, values);
            for (int start = 0; bytes.length > chunk && start < bytes.length; start += chunk) {
                db.execSQL("INSERT INTO event_payloads VALUES (?, ?, ?)", new Object[]{start / chunk + 1, id,
                        Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + chunk))});
            }
            // Each map entry becomes one metadata row.
            for (Map.Entry<String, String> entry : event.getMetadata().entrySet()) {
                db.execSQL("INSERT INTO event_metadata VALUES (?, ?, ?)", new Object[]{id, entry.getKey(), entry.getValue()});
            }
            return id;
        });
    }

    /**
     * Reads up to limit events for the destination in ascending _id order. Rows go to a cursor
     * reader that receives this store, the list and the destination, and the list is returned
     * afterwards. The caller supplies the open database, as loadBatch does inside its transaction.
     */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, transport.Destination destination, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        readCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                "payload", "code", "inline"}, "context_id = ?", contextId(db, destination), null, null, "_id", String.valueOf(limit)),
                new app.media.RuntimeCallbacks(this, events, destination));
        return events;
    }

    public List<PersistedEvent> loadBatch(transport.Destination destination) {
        // Runs the batch loader in one transaction and casts its result to the event list.
        return (List<PersistedEvent>) inTransaction(db -> new app.media.DatabaseCallbacks(this, 0, destination).apply(db));
    }

    /**
     * Deletes each event by id in one transaction, and the cascades remove its chunks and
     * metadata. An id that is no longer in the table deletes nothing and raises no error.
     */
    public void process(Iterable<? extends PersistedEvent> events) {
        inTransaction(db -> {
            for (PersistedEvent event : events) {
                db.delete("events", "_id = ?", new String[]{String.valueOf(event.getId())});
            }
            return null;
        });
    }

    /**
     * Stores the next allowed request time for the destination, creating its context row if it is
     * absent.
     */
    public void scheduleNext(long timestampMs, transport.Destination destination) {
        inTransaction(db -> {
            db.execSQL("UPDATE transport_contexts SET next_request_ms = ? WHERE _id = ?", new Object[]{timestampMs, contextId(db, destination)[0]});
            return null;
        });
    }

    public long getNextCallTime(transport.Destination destination) {
        // contextId guarantees the row exists, and IFNULL makes a context with no scheduled time
        // read as 0.
        return inTransaction(db -> DatabaseUtils.longForQuery(db, "SELECT IFNULL(next_request_ms, 0) FROM transport_contexts WHERE _id = ?",
                contextId(db, destination)));
    }

    public boolean hasPendingEventsFor(transport.Destination destination) {
        // True when at least one event row references the destination's context.
        return inTransaction(db -> DatabaseUtils.queryNumEntries(db, "events", "context_id = ?", contextId(db, destination)) > 0);
    }

    public List<transport.TransportContext> loadActiveContexts() {
        return inTransaction(db -> {
            List<transport.TransportContext> contexts = new ArrayList<>();
            // The inner join keeps only contexts that still have events. DISTINCT removes the
            // repeats that arise when a context has several events.
            Cursor cursor = db.rawQuery("SELECT DISTINCT t.backend_name, t.priority, t.extras FROM transport_contexts t"
                    + " JOIN events e ON e.context_id = t._id", null);
            while (cursor.moveToNext()) {
                // Priority is stored as an enum ordinal, so reordering the Priority constants
                // would remap rows that are already stored.
                contexts.add(new DestinationData(cursor.getString(0), encoding.Priority.values()[cursor.getInt(1)],
                        DestinationData.decode(cursor.getString(2))));
            }
            cursor.close();
            return contexts;
        });
    }

    /**
     * Adds count to the counter for this source and reason. The insert seeds a zero row only when
     * none exists, and the update then adds to it; counts of 3 and then 5 give 8.
     */
    public void recordDropped(long count, DroppedEvent.Reason reason, String logSource) {
        inTransaction(db -> {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{logSource, reason.ordinal()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.ordinal()});
            return null;
        });
    }

    /**
     * Same as recordDropped.
     */
    public void record(long count, DroppedEvent.Reason reason, String logSource) {
        recordDropped(count, reason, logSource);
    }

    /**
     * Deletes events older than the retention window and returns how many were removed. Before the
     * delete, per-transport counts of the expired rows are read and handed, together with this
     * store, to a cursor handler. With the default retention of 604800000 ms and a clock reading
     * of 1000000000, the cutoff is 395200000.
     */
    public Object run() {
        String[] cutoff = {String.valueOf(clock.now() - config.eventRetentionMs())};
        return inTransaction(db -> {
            readCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", cutoff),
                    new app.compat.ChannelHandler(0, this));
            // Uses the same cutoff as the count query, computed once, so both statements select
            // the same rows.
            return db.delete("events", "timestamp_ms < ?", cutoff);
        });
    }
}
