// Stand-in for Play services' SuccessContinuation under its obfuscated name u9.h_2 (method g).
package u9;

public interface h_2<T, R> extends tasks.SuccessContinuation<T, R> {
    i_2<R> g(T value) throws Exception;

    @Override
    default tasks.Task<R> then(T value) throws Exception {
        return g(value);
    }
}
