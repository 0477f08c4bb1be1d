// Stand-in for the Maps SDK's OnPolylineClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.PolylineClickListenerStub;

public final class PolylineClickListenerWrapper extends PolylineClickListenerStub {
    public final MapController.OnPolylineClickListener listener;

    public PolylineClickListenerWrapper(MapController.OnPolylineClickListener listener) {
        this.listener = listener;
    }
}
