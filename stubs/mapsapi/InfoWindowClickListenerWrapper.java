// Stand-in for the Maps SDK's OnInfoWindowClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.InfoWindowClickListenerStub;

public final class InfoWindowClickListenerWrapper extends InfoWindowClickListenerStub {
    public final MapController.OnInfoWindowClickListener listener;

    public InfoWindowClickListenerWrapper(MapController.OnInfoWindowClickListener listener) {
        this.listener = listener;
    }
}
