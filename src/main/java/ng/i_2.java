package ng;

public class i_2 extends app.webview.AssetHostApiImpl {
    public i_2(h_2.a_2 assetManager) {
        super(assetManager);
    }

    public h_2 getA() {
        return assetManager;
    }
}
