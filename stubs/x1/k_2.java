// Stand-in for AndroidX media3's ListenerSet (obfuscated as x1.k).
package x1;
public class k_2<T> extends util.ListenerSet<T> {
    public interface a_2<T> extends util.ListenerSet.Event<T> {
        void c(T listener);
        @Override
        default void invoke(T listener) {
            c(listener);
        }
    }
}
