// Stand-in for Play services' SuccessContinuation: maps a successful value to a new task.
package tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T value) throws Exception;
}
