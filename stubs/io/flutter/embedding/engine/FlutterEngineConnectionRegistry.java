// Stand-in for Flutter's FlutterEngineConnectionRegistry: only its DefaultFlutterAssets, the assets of a plugin binding.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterEngineConnectionRegistry {
    public static final class DefaultFlutterAssets {
        public final FlutterLoader flutterLoader;

        public DefaultFlutterAssets(FlutterLoader flutterLoader) {
            this.flutterLoader = flutterLoader;
        }
    }
}
