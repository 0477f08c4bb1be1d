package app.webview;

public class AssetHostApiImpl implements ng.k_2.f_2 {
    public final ng.h_2.a_2 assetManager;

    public AssetHostApiImpl(ng.h_2.a_2 assetManager) {
        this.assetManager = assetManager;
    }
}
