// Stand-in for Play services' Tasks.await: blocks until a task is complete.
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class TaskAwaiter {
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(done -> latch.countDown());
        latch.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
