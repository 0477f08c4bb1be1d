// Stand-in for Flutter's FlutterPlugin.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewsController;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        private final Context applicationContext;
        private final BinaryMessenger messenger;
        private final PlatformViewsController platformViewRegistry;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger messenger,
                PlatformViewsController platformViewRegistry) {
            this.applicationContext = applicationContext;
            this.messenger = messenger;
            this.platformViewRegistry = platformViewRegistry;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }

        /**
         * Returns the controller itself; Flutter returns a PlatformViewRegistry here.
         */
        public PlatformViewsController getPlatformViewRegistry() {
            return platformViewRegistry;
        }
    }
}
