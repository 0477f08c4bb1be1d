/*
 * Registers itself as the view factory for the Android map view type when attached to the engine,
 * and keeps the engine's messenger. create builds a MapController for each view id, gives it a
 * renderer, binds its MapsApi channels under that id and then requests the map. The controller
 * stores the map in onMapReady, which handle needs.
 */
package mapsplugin;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import maps.internal.MapRenderer;
import mapplugin.MapController;
import mapsapi.MapReadyCallbackWrapper;

import java.util.Map;

/** The maps plugin: makes the maps that Dart creates as platform views, each with its controller and MapsApi. */
public final class MapsPlugin extends PlatformViewFactory implements FlutterPlugin {
    private BinaryMessenger messenger;

    public MapsPlugin() {
        // The view's creation params are decoded with the map codec.
        super(MapsApi.Codec.instance);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
        binding.getPlatformViewRegistry().registerViewFactory("plugins.flutter.dev/google_maps_android", this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public PlatformView create(Context context, int viewId, Object params) {
        MapController controller = new MapController(messenger, String.valueOf(viewId));
        // params must be a Map; a missing or non-true trackCameraPosition gives false.
        controller.trackCameraPosition = Boolean.TRUE.equals(((Map<?, ?>) params).get("trackCameraPosition"));
        controller.view = new MapRenderer(context);
        // The channels are bound before the map is requested, under the same id string as the
        // callback suffix.
        MapsApi.setUp(messenger, String.valueOf(viewId), controller);
        controller.view.getMapAsync(new MapReadyCallbackWrapper(controller));
        return controller;
    }
}
