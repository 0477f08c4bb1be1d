/*
 * Runs posted DatabaseTasks one at a time in posting order on a single thread given the
 * constructor's name; quit lets queued tasks finish and rejects new ones.
 */
package sqlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskWorker {
    private final ExecutorService executor;
    public final Runnable onStarted;
    public volatile DatabaseTask activeTask;

    public TaskWorker(String name, Runnable onStarted) {
        executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
        this.onStarted = onStarted;
    }

    public void post(DatabaseTask task) {
        executor.execute(new app.tasks.MessageRunnable(this, 14, task));
    }

    public void quit() {
        executor.shutdown();
    }
}
