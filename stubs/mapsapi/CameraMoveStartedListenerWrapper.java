// Stand-in for the Maps SDK's OnCameraMoveStartedListener wrapper.
package mapsapi;

import maps.MapController;
import maps.internal.CameraMoveStartedListenerStub;

public final class CameraMoveStartedListenerWrapper extends CameraMoveStartedListenerStub {
    public final MapController.OnCameraMoveStartedListener listener;

    public CameraMoveStartedListenerWrapper(MapController.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }
}
