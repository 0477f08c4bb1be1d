// Stand-in for the event-logging runtime's JobService (datatransport's JobInfoSchedulerService).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public boolean onStartJob(JobParameters params) {
        transport.TransportRuntime.initialize(getApplicationContext()).uploader.upload(scheduling.JobWorkScheduler.destinationOf(
                params.getExtras()), params.getExtras().getInt("attemptNumber"), new app.tasks2.TaskRunnable(this, 10, params));
        return true;
    }

    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
