// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface CompleteListener<T> {
    void onComplete(Task<T> task);
}
