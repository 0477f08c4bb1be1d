// Stand-in for AndroidX media3's Player (obfuscated as u1.x) and its listener (b).
package u1;
public interface x_2 {
    interface b_2 {
        default void w(w1.b_2 cues) {
        }
    }
}
