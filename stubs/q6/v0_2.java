// Stand-in for the legacy ExoPlayer library's Player (obfuscated as q6.v0) and its event listener (b).
package q6;
public interface v0_2 {
    interface b_2 {
        default void R(int playbackState) {
        }
        default void Z(l_2 parameters) {
        }
    }
}
