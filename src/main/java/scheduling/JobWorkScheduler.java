/*
 * Schedules delivery jobs with the Android JobScheduler, one for each destination, delayed until
 * the store's next call time. schedule packs the destination and the attempt number into the job
 * extras, and destinationOf rebuilds the destination from those extras.
 */
package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import transport.DestinationData;

public final class JobWorkScheduler implements WorkScheduler {
    private final Context context;
    private final persistence.EventStore store;
    private final runtime.Clock clock;

    public JobWorkScheduler(Context context, persistence.EventStore store, runtime.Clock clock) {
        this.context = context;
        this.store = store;
        this.clock = clock;
    }

    public void schedule(transport.Destination destination, int attempt) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", destination.name());
        extras.putInt("priority", destination.priority().ordinal());
        extras.putString("extras", DestinationData.encode(destination.extras()));
        extras.putInt("attemptNumber", attempt);
        // The delay never goes below zero; a next call time of 5000 with now at 3000 gives 2000,
        // and with now at 6000 gives 0.
        long delay = Math.max(store.getNextCallTime(destination) - clock.now(), 0);
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        // The id hashes the name, priority and encoded extras but not the attempt, so a repeat for
        // the same destination reuses the id and replaces the pending job.
        int jobId = (destination.name() + destination.priority() + extras.getString("extras")).hashCode();
        jobScheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                .setMinimumLatency(delay).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build());
    }

    public static transport.Destination destinationOf(PersistableBundle extras) {
        // The priority is restored by ordinal, so the enum order must match the order used when
        // scheduling.
        return new DestinationData(extras.getString("backendName"), encoding.Priority.values()[extras.getInt("priority")],
                DestinationData.decode(extras.getString("extras")));
    }
}
