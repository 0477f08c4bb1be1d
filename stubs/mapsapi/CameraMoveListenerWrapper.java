// Stand-in for the Maps SDK's OnCameraMoveListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.CameraMoveListenerStub;

public final class CameraMoveListenerWrapper extends CameraMoveListenerStub {
    public final MapController.OnCameraMoveListener listener;

    public CameraMoveListenerWrapper(MapController.OnCameraMoveListener listener) {
        this.listener = listener;
    }
}
