// Stand-in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry: the engine's set of plugins.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
