// Stand-in for a library task executor that reports a failing task to its owner.
package worker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final List<Exception> exceptions = new ArrayList<>();
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public TaskHandle submit(Runnable task) {
        RunningTask handle = new RunningTask(this);
        executor.execute(new app.tasks2.TaskRunnable(task, 18, handle));
        return handle;
    }

    public synchronized void exception(Exception error) {
        exceptions.add(error);
    }

    public interface TaskHandle {
    }

    public static final class RunningTask implements TaskHandle {
        public final TaskExecutor outer;

        public RunningTask(TaskExecutor outer) {
            this.outer = outer;
        }
    }
}
