// Stand-in for the Maps SDK's OnMapLongClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.MapLongClickListenerStub;

public final class MapLongClickListenerWrapper extends MapLongClickListenerStub {
    public final MapController.OnMapLongClickListener listener;

    public MapLongClickListenerWrapper(MapController.OnMapLongClickListener listener) {
        this.listener = listener;
    }
}
