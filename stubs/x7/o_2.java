// Stand-in for the legacy player's HLS sample-stream wrapper under its obfuscated name x7.o_2.
package x7;

public class o_2 extends streams.TrackLoader {
    public static final java.util.Set<Integer> v0 = supportedTypes;

    public o_2(Listener listener, android.os.Handler handler) {
        super(listener, handler);
    }

    public void C() {
        prepare();
    }
}
