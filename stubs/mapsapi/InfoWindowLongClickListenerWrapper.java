// Stand-in for the Maps SDK's OnInfoWindowLongClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.InfoWindowLongClickListenerStub;

public final class InfoWindowLongClickListenerWrapper extends InfoWindowLongClickListenerStub {
    public final MapController.OnInfoWindowLongClickListener listener;

    public InfoWindowLongClickListenerWrapper(MapController.OnInfoWindowLongClickListener listener) {
        this.listener = listener;
    }
}
