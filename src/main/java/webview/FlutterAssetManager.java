/*
 * Base type for asset access. Its plugin-binding subclass stores the Android AssetManager and the
 * Flutter asset helper that InstanceRegistry builds from the application context.
 */
package webview;

import android.content.res.AssetManager;

import io.flutter.embedding.engine.FlutterEngineConnectionRegistry.DefaultFlutterAssets;

public class FlutterAssetManager {
    public static final class PluginBindingFlutterAssetManager extends FlutterAssetManager {
        public final AssetManager assets;
        public final DefaultFlutterAssets flutterAssets;

        public PluginBindingFlutterAssetManager(AssetManager assets, DefaultFlutterAssets flutterAssets) {
            this.assets = assets;
            this.flutterAssets = flutterAssets;
        }
    }
}
