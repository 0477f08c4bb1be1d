/*
 * Robolectric tests of event scheduling on an EventStore whose clock stands at 5000. workScheduler
 * records each scheduling call as priority/attempt/whether events are pending. Its strings
 * therefore show both what was scheduled and whether the event was persisted first. Tests cover an
 * unregistered backend, next call times, scheduling active contexts, finishing a job after upload,
 * and a database that will not open.
 */
package eventtests;

import static org.junit.Assert.*;

import android.app.job.JobParameters;
import android.database.sqlite.*;
import android.os.*;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import encoding.Priority;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.logging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import persistence.*;
import scheduler.EventScheduler;
import transport.*;

/** Scheduling on an in-memory event store whose clock stands at 5000. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    static final DestinationData HIGH = new DestinationData("cct", Priority.HIGHEST, null);
    static final DestinationData LOW = new DestinationData("cct", Priority.VERY_LOW, new byte[]{2});
    final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, StoreConfig.DEFAULT, () -> 5_000L);
    final List<String> scheduled = new ArrayList<>();
    /**
     * Reading hasPendingEventsFor inside the callback proves the event was persisted before
     * scheduling.
     */
    final scheduling.WorkScheduler workScheduler = (d, attempt) -> scheduled.add(d.priority() + "/" + attempt + "/" + store.hasPendingEventsFor(d));
    final backend.BackendRegistry backends = new backend.BackendRegistry();
    final delivery.Uploader uploader = new delivery.Uploader(Runnable::run, backends, store, workScheduler, store, () -> 5_000L);

    static Event event() {
        return new Event.Builder().setName("e").setPayload(new Payload(new encoding.Encoding("json"), new byte[]{1})).build();
    }

    @Test
    public void eventIsPersistedBeforeScheduledOrDroppedWhenItsBackendIsUnregistered() {
        EventScheduler scheduler = new EventScheduler(Runnable::run, backends, workScheduler, store, store);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        EventScheduler.LOGGER.addHandler(handler);
        // The captured logger shows the warning for an unregistered backend, and the event is
        // neither stored nor scheduled.
        scheduler.schedule(HIGH, event(), new relays.TaggedRelay(1));
        EventScheduler.LOGGER.removeHandler(handler);
        handler.flush();
        assertTrue(log.toString().contains("Transport backend 'cct' is not registered"));
        assertEquals(List.of(), scheduled);
        assertFalse(store.hasPendingEventsFor(HIGH));

        backends.put("cct", new backend.MemoryBackend());
        // Once the backend is registered, the event is stored and scheduled with attempt 1, and
        // its metadata gains the device model.
        scheduler.schedule(HIGH, event(), new relays.TaggedRelay(1));
        assertEquals(List.of("HIGHEST/1/true"), scheduled);
        assertEquals(Build.MODEL, store.loadBatch(HIGH).get(0).getEvent().getMetadata().get("model"));
    }

    @Test
    public void nextCallTimeIsNowPlusDelayAndActiveContextsAreScheduledWithOne() {
        // A 500 ms delay at clock 5000 sets the next call time to 5500.
        new app.media.ScheduleTask(500, uploader, LOW).execute();
        assertEquals(5_500, store.getNextCallTime(LOW));
        store.persist(HIGH, event());
        store.persist(LOW, event());
        new scheduling.WorkInitializer(Runnable::run, store, workScheduler, store).ensureContextsScheduled();
        // Both contexts with stored events are scheduled once at attempt 1; sorting removes any
        // dependence on visit order.
        assertEquals(List.of("HIGHEST/1/true", "VERY_LOW/1/true"), scheduled.stream().sorted().toList());
    }

    @Test
    public void uploadFinishesTheJobWithoutRescheduling() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Bare job parameters are enough here, since only the job's finish and reschedule flags
        // are checked.
        JobParameters params = new JobParameters(null, null, 1, new PersistableBundle(), new Bundle(), null, 0, false, false, false, null, null, null);
        // The TaskRunnable handed to upload is what ends the job, and it runs even with no events
        // stored for HIGH.
        uploader.upload(HIGH, 1, new app.tasks2.TaskRunnable(service, 10, params));
        var shadow = Shadows.shadowOf(service);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void databaseThatWillNotOpenThrowsSyncException() {
        // Overriding getWritableDatabase to throw simulates a locked database, which the store
        // reports as SyncException with the lock error as cause.
        EventStore locked = new EventStore(RuntimeEnvironment.getApplication(), null, StoreConfig.DEFAULT, () -> 0L) {
            public SQLiteDatabase getWritableDatabase() {
                throw new SQLiteDatabaseLockedException();
            }
        };
        sync.SyncException thrown = assertThrows(sync.SyncException.class, () -> locked.getNextCallTime(HIGH));
        assertEquals("Timed out while trying to open db.", thrown.getMessage());
        assertTrue(thrown.getCause() instanceof SQLiteDatabaseLockedException);
    }
}
