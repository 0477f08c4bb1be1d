// Stand-in for a WorkManager-style task executor: runs work on an executor, keeping the failures.
package background;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class WorkerPool implements Executor {
    public final List<Exception> failures = new ArrayList<>();
    private final Executor executor;
    private final FailureHandler failureHandler = new OwnerFailureHandler(this);

    public WorkerPool(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable work) {
        executor.execute(new dispatch.DispatchTask(work, failureHandler));
    }

    public synchronized void onTaskFailed(Exception error) {
        failures.add(error);
    }

    public interface FailureHandler {
    }

    public static final class OwnerFailureHandler implements FailureHandler {
        public final WorkerPool outer;

        public OwnerFailureHandler(WorkerPool outer) {
            this.outer = outer;
        }
    }
}
