// Stand-in for the Maps SDK's OnMapReadyCallback wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.MapReadyCallbackStub;

public final class MapReadyCallbackWrapper extends MapReadyCallbackStub {
    public final MapController.OnMapReadyCallback callback;

    public MapReadyCallbackWrapper(MapController.OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
