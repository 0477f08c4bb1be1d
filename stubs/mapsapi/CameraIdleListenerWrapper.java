// Stand-in for the Maps SDK's OnCameraIdleListener wrapper (name only).
package mapsapi;

public final class CameraIdleListenerWrapper extends modelinternal.RemoteStub {
    public CameraIdleListenerWrapper() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }
}
