// Stand-in for the Maps SDK's OnPolygonClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.PolygonClickListenerStub;

public final class PolygonClickListenerWrapper extends PolygonClickListenerStub {
    public final MapController.OnPolygonClickListener listener;

    public PolygonClickListenerWrapper(MapController.OnPolygonClickListener listener) {
        this.listener = listener;
    }
}
