// Stand-in for the Maps SDK's OnMyLocationButtonClickListener wrapper (name only).
package mapsapi;

public final class MyLocationButtonClickListenerWrapper extends modelinternal.RemoteStub {
    public MyLocationButtonClickListenerWrapper() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }
}
