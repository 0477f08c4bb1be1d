// Stand-in for the legacy ExoPlayer library's analytics listener (obfuscated as r6.b).
package r6;
public interface b_2 {
    default void T() {
    }
}
