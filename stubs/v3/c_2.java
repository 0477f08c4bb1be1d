// Stand-in for the legacy ExoPlayer library's DRM session event (obfuscated as v3.c).
package v3;
public class c_2 {
    public final int a;
    public c_2(int type) {
        this.a = type;
    }
}
