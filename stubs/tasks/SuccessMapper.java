// Stand-in for Play services' SuccessContinuation, under the name whose method is map.
package tasks;

public interface SuccessMapper<T, R> extends SuccessContinuation<T, R> {
    PendingResult<R> map(T value) throws Exception;

    @Override
    default Task<R> then(T value) throws Exception {
        return (Task<R>) map(value);
    }
}
