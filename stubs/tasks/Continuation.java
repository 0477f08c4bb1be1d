// Stand-in for Play services' Continuation: maps a finished task to the next task's value.
package tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
