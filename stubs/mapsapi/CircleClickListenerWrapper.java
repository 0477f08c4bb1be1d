// Stand-in for the Maps SDK's OnCircleClickListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.CircleClickListenerStub;

public final class CircleClickListenerWrapper extends CircleClickListenerStub {
    public final MapController.OnCircleClickListener listener;

    public CircleClickListenerWrapper(MapController.OnCircleClickListener listener) {
        this.listener = listener;
    }
}
