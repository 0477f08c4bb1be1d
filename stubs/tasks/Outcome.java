// Stand-in for Play services' Task, seen as the finished task handed to a completion listener.
package tasks;

public interface Outcome<T> {
    boolean isComplete();

    boolean isSuccessful();

    T getResult();

    Exception getException();
}
