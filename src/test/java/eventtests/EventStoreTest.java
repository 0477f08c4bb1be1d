/*
 * Robolectric tests of EventStore batching and of how dropped events are counted, using an
 * Uploader whose backend always fails. persist builds an event whose payload is its name and
 * stores it for cct at a given priority with LOW's extras. text renders a loaded event as
 * payload/priority. The tests check how loadBatch tops up a batch from other priorities, and how
 * old or undeliverable events land in the dropped table.
 */
package eventtests;

import static org.junit.Assert.*;

import android.database.Cursor;

import encoding.Priority;
import java.util.*;
import logging.DroppedEvent.Reason;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.*;
import transport.*;

/** Event store: batch size 3, retention 1000 ms, blobs of 4 bytes, clock at 10000; each payload is its event's name. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    static final DestinationData LOW = new DestinationData("cct", Priority.VERY_LOW, new byte[]{1});
    final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, new StoreConfig(3, 1000, 4), () -> 10_000L);

    void persist(Priority priority, String name, long timestamp) {
        Event.Builder b = new Event.Builder().setName(name).setPayload(new Payload(new encoding.Encoding("proto"), name.getBytes()));
        b.timestamp = timestamp;
        // Only the event named own gets metadata, so the metadata round trip is checked on it
        // alone.
        if (name.equals("own")) b.addMetadata("k", "v").addMetadata("k2", "v2");
        store.persist(new DestinationData("cct", priority, LOW.extras()), b.build());
    }

    static String text(PersistedEvent e) {
        return new String(e.getEvent().getPayload().getBytes()) + "/" + e.getDestination().priority();
    }

    @Test
    public void batchIsToppedUpFromOtherPrioritiesUnlessFull() {
        persist(Priority.HIGHEST, "h1", 10_000);
        persist(Priority.VERY_LOW, "own", 10_000);
        persist(Priority.DEFAULT, "split", 10_000);
        persist(Priority.HIGHEST, "h2", 10_000);
        // The batch size of 3 gives VERY_LOW its one event first, then split/DEFAULT and
        // h1/HIGHEST fill the rest, leaving h2 out.
        List<PersistedEvent> batch = store.loadBatch(LOW);
        assertEquals("[own/VERY_LOW, split/DEFAULT, h1/HIGHEST]", batch.stream().map(EventStoreTest::text).toList().toString());
        Event own = batch.get(0).getEvent(), split = batch.get(1).getEvent();
        assertEquals(Map.of("k", "v", "k2", "v2"), own.getMetadata());
        assertEquals(Map.of(), split.getMetadata());
        assertEquals("proto", split.getPayload().getEncoding().getName());

        for (String name : List.of("o2", "o3", "o4")) persist(Priority.VERY_LOW, name, 10_000);
        // Once VERY_LOW alone fills three slots, nothing is borrowed from other priorities and o4
        // waits.
        assertEquals("[own/VERY_LOW, o2/VERY_LOW, o3/VERY_LOW]", store.loadBatch(LOW).stream().map(EventStoreTest::text).toList().toString());
    }

    @Test
    public void oldAndInvalidEventsAreRecordedAsDroppedAndTheBatchIsHandedOn() {
        // With the clock at 10000 and retention at 1000, timestamps 8999 and 8000 are too old,
        // while 9000 sits on the limit and is kept.
        persist(Priority.VERY_LOW, "old", 8_999);
        persist(Priority.VERY_LOW, "old", 8_000);
        persist(Priority.VERY_LOW, "kept", 9_000);
        persist(Priority.VERY_LOW, "bad", 9_500);
        persist(Priority.VERY_LOW, "bad", 9_500);
        // Cleanup returns 2, matching the two too-old events recorded below.
        assertEquals(2, new app.compat.ChannelHandler(0, store).execute());

        backend.BackendRegistry backends = new backend.BackendRegistry();
        backends.put("cct", new backend.Backend() {
            public DecoratedEvent decorate(InternalEvent event) {
                return null;
            }

            public long send(List<Event> batch) {
                // Because send always throws, the upload drops every pending LOW event and records
                // it as INVALID_PAYLOD.
                throw new IllegalArgumentException();
            }
        });
        new delivery.Uploader(Runnable::run, backends, store, (d, attempt) -> { }, store, () -> 10_000L).uploadNow(LOW, 1);
        assertFalse(store.hasPendingEventsFor(LOW));

        List<String> dropped = new ArrayList<>();
        try (Cursor c = store.getDatabase().rawQuery("SELECT * FROM log_event_dropped ORDER BY reason, log_source", null)) {
            while (c.moveToNext()) dropped.add(c.getString(0) + ":" + Reason.values()[c.getInt(1)] + ":" + c.getInt(2));
        }
        // Events with the same name add up: the two bad events give one row with count 2.
        assertEquals(List.of("old:MESSAGE_TOO_OLD:2", "bad:INVALID_PAYLOD:2", "kept:INVALID_PAYLOD:1"), dropped);
    }
}
