// Stand-in for the legacy ExoPlayer library's ListenerSet (obfuscated as l8.l).
package l8;
public class l_2<T> extends util.ListenerSet<T> {
    public interface a_2<T> extends x1.k_2.a_2<T> {
    }
}
