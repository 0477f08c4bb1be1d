// Stand-in for Play services' OnCompleteListener under its obfuscated name u9.d_2 (method f).
package u9;

public interface d_2<T> extends tasks.CompleteListener<T> {
    void f(i_2<T> task);

    @Override
    default void onComplete(tasks.Task<T> task) {
        f((i_2<T>) task);
    }
}
