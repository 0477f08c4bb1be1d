// Stand-in for the Maps SDK's OnMarkerDragListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.MarkerDragListenerStub;

public final class MarkerDragListenerWrapper extends MarkerDragListenerStub {
    public final MapController.OnMarkerDragListener listener;

    public MarkerDragListenerWrapper(MapController.OnMarkerDragListener listener) {
        this.listener = listener;
    }
}
