// Stand-in for Flutter's FlutterLoader: the lookup key of an asset in the app bundle.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets/" + asset;
    }
}
