// Stand-in for AndroidX media3's cue group (obfuscated as w1.b).
package w1;
public class b_2 {
    public final java.util.List<Object> a;
    public b_2(java.util.List<Object> cues) {
        this.a = cues;
    }
}
