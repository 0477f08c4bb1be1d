/*
 * Holds an event store and a work scheduler in public final fields that the constructor sets.
 */
package upload;

public class UploadTask {
    public final persistence.EventStore store;
    public final scheduling.WorkScheduler scheduler;

    public UploadTask(persistence.EventStore store, scheduling.WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
