// Stand-in for Play services' Continuation under the name app.tasks.Continuation.
package app.tasks;

public interface Continuation<T, R> extends tasks.Continuation<T, R> {
    R then(TaskResult<T> task) throws Exception;

    @Override
    default R then(tasks.Task<T> task) throws Exception {
        return then((TaskResult<T>) task);
    }
}
