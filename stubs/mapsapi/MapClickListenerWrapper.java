// Stand-in for the Maps SDK's OnMapClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.MapClickListenerStub;

public final class MapClickListenerWrapper extends MapClickListenerStub {
    public final MapController.OnMapClickListener listener;

    public MapClickListenerWrapper(MapController.OnMapClickListener listener) {
        this.listener = listener;
    }
}
