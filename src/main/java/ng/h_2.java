package ng;

import android.content.res.AssetManager;

public class h_2 {
    public static final class a_2 extends h_2 {
        public final AssetManager assets;
        public final of.a_2.a_3 b;

        public a_2(AssetManager assets, of.a_2.a_3 b) {
            this.assets = assets;
            this.b = b;
        }
    }
}
