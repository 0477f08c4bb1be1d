// Stand-in for Play services' OnCompleteListener, handing the task on as an Outcome.
package tasks;

public interface CompletionListener<T> extends CompleteListener<T> {
    @Override
    default void onComplete(Task<T> task) {
        onComplete((Outcome<T>) task);
    }

    default void onComplete(Outcome<T> outcome) {
        onResult(outcome.isSuccessful() ? outcome.getResult() : null);
    }

    default void onResult(Object value) {
        throw new UnsupportedOperationException();
    }
}
