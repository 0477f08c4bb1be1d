// Stand-in for Flutter's FlutterPlugin (io.flutter.embedding.engine.plugins) under the obfuscated package of: its assets.
package of;

public final class a_2 {
    public static final class a_3 {
        public final b_3 a;

        public a_3(b_3 a) {
            this.a = a;
        }
    }

    public static final class b_3 {
        public String b(String asset) {
            return "flutter_assets/" + asset;
        }
    }
}
