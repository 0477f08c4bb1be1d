// Stand-in for Play services' Task under its obfuscated name u9.i_2 (m is isSuccessful, i getResult).
package u9;

public abstract class i_2<T> extends tasks.Task<T> {
    public final boolean m() {
        return isSuccessful();
    }

    public final T i() {
        return getResult();
    }
}
