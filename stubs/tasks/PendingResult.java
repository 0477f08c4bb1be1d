// Stand-in for Play services' Task, as returned by a success continuation.
package tasks;

public interface PendingResult<T> extends Outcome<T> {
}
