/*
 * Asset host API implementation whose only state is the plugin-binding asset manager it was given,
 * exposed as a public final field.
 */
package app.webview;

import webview.FlutterAssetManager.PluginBindingFlutterAssetManager;
import webview.WebViewApi;

public class AssetHostApiImpl implements WebViewApi.AssetHostApi {
    public final PluginBindingFlutterAssetManager assetManager;

    public AssetHostApiImpl(PluginBindingFlutterAssetManager assetManager) {
        this.assetManager = assetManager;
    }
}
