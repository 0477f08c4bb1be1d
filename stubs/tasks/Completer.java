// Stand-in for Play services' TaskCompletionSource: makes a task and completes it.
package tasks;

public class Completer<T> implements completion.Completer<T> {
    public final ResultTask<T> task = new ResultTask<>();

    @Override
    public void complete(T value) {
        if (!task.finish(value, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(T value) {
        return task.finish(value, null);
    }

    @Override
    public void fail(Exception error) {
        // Unlike Play services, which throws on a null exception, a null error is accepted here
        // and the task then completes as a success.
        if (!task.finish(null, error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
