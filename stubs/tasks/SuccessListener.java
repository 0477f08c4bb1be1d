// Stand-in for Play services' OnSuccessListener.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T value);
}
