// Stand-in for AndroidX's androidx.lifecycle.Observer under its obfuscated name t_2.
package androidx.lifecycle;

public interface t_2<T> {
    void k(T value);
}
