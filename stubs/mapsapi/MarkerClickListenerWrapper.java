// Stand-in for the Maps SDK's OnMarkerClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.MarkerClickListenerStub;

public final class MarkerClickListenerWrapper extends MarkerClickListenerStub {
    public final MapController.OnMarkerClickListener listener;

    public MarkerClickListenerWrapper(MapController.OnMarkerClickListener listener) {
        this.listener = listener;
    }
}
