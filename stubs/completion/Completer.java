// Stand-in for Play services' TaskCompletionSource, seen as completion.Completer.
package completion;

public interface Completer<T> {
    void complete(T value);

    void fail(Exception error);
}
