// Stand-in for the Maps SDK's IGoogleMapDelegate proxy: map calls sent over a binder.
package maps.internal;

import android.os.*;

import com.google.android.gms.maps.model.*;

import dynamic.*;
import mapmodel.*;
import mapsapi.*;
import modelinternal.*;
import remote.RemoteProxy;

import java.util.function.Function;

public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public GoogleMapDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 1);
    }

    private <T> T call(int code, Function<Parcel, T> read, Object... args) {
        Parcel reply = send(code, args);
        try {
            return read.apply(reply);
        } finally {
            reply.recycle();
        }
    }

    private void run(int code, Object... args) { call(code, r -> null, args); }
    private boolean bool(int code, Object... args) { return call(code, r -> r.readInt() != 0, args); }
    private IBinder binder(int code, Object arg) { return call(code, Parcel::readStrongBinder, arg); }
    public CameraPosition getCameraPosition() { return call(1, r -> ParcelUtils.readTypedObject(r, CameraPosition.CREATOR)); }
    public float getMaxZoomLevel() { return call(2, Parcel::readFloat); }
    public float getMinZoomLevel() { return call(3, Parcel::readFloat); }
    public void moveCamera(ObjectHandle update) { run(4, update); }
    public void animateCamera(ObjectHandle update) { run(5, update); }
    public PolylineDelegate addPolyline(PolylineSpec o) { return DelegateHelper.<PolylineDelegate>as(binder(9, o), PolylineDelegate.DESCRIPTOR, PolylineDelegateProxy::new); }
    public PolygonDelegate addPolygon(PolygonSpec o) { return DelegateHelper.<PolygonDelegate>as(binder(10, o), PolygonDelegate.DESCRIPTOR, PolygonDelegateProxy::new); }
    public MarkerDelegate addMarker(MarkerSpec o) { return DelegateHelper.asMarkerDelegate(binder(11, o)); }
    public TileOverlayDelegate addTileOverlay(TileOverlaySpec o) { return DelegateHelper.<TileOverlayDelegate>as(binder(13, o), TileOverlayDelegate.DESCRIPTOR, TileOverlayDelegateProxy::new); }
    public void clear() { run(14); }
    public void setMapType(int type) { run(16, type); }
    public boolean isTrafficEnabled() { return bool(17); }
    public void setTrafficEnabled(boolean enabled) { run(18, enabled); }
    public boolean setIndoorEnabled(boolean enabled) { return bool(20, enabled); }
    public void setMyLocationEnabled(boolean enabled) { run(22, enabled); }
    /**
     * Throws without any transaction, where the SDK's proxy fetches the UI settings delegate from
     * the map.
     */
    public UiSettingsDelegate getUiSettings() { throw new UnsupportedOperationException("UI settings are not served"); }
    public ProjectionDelegate getProjection() { return new ProjectionProxy(call(26, Parcel::readStrongBinder)); }
    public void setOnMapClickListener(MapClickListenerWrapper l) { run(28, l); }
    public void setOnMapLongClickListener(MapLongClickListenerWrapper l) { run(29, l); }
    public void setOnMarkerClickListener(MarkerClickListenerWrapper l) { run(30, l); }
    public void setOnMarkerDragListener(MarkerDragListenerWrapper l) { run(31, l); }
    public void setOnInfoWindowClickListener(InfoWindowClickListenerWrapper l) { run(32, l); }
    public CircleDelegate addCircle(CircleSpec o) { return DelegateHelper.<CircleDelegate>as(binder(35, o), CircleDelegate.DESCRIPTOR, CircleDelegateProxy::new); }
    public void setOnMyLocationButtonClickListener(MyLocationButtonClickListenerWrapper l) { run(37, l); }
    public void snapshot(SnapshotReadyCallbackWrapper callback, WrappedValue bitmap) { run(38, callback, bitmap); }
    public void setPadding(int left, int top, int right, int bottom) { run(39, left, top, right, bottom); }
    public boolean isBuildingsEnabled() { return bool(40); }
    public void setBuildingsEnabled(boolean enabled) { run(41, enabled); }
    public void setOnInfoWindowLongClickListener(InfoWindowLongClickListenerWrapper l) { run(84, l); }
    public void setOnPolygonClickListener(PolygonClickListenerWrapper l) { run(85, l); }
    public void setOnPolylineClickListener(PolylineClickListenerWrapper l) { run(87, l); }
    public void setOnCircleClickListener(CircleClickListenerWrapper l) { run(89, l); }
    public boolean setMapStyle(MapStyleSpec style) { return bool(91, style); }
    public void setMinZoomPreference(float zoom) { run(92, zoom); }
    public void setMaxZoomPreference(float zoom) { run(93, zoom); }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        Parcel data = newParcel();
        ParcelUtils.writeTypedObject(data, bounds);
        transact(data, 95).recycle();
    }

    public void setOnCameraMoveStartedListener(CameraMoveStartedListenerWrapper l) { run(96, l); }
    public void setOnCameraMoveListener(CameraMoveListenerWrapper l) { run(97, l); }
    public void setOnCameraIdleListener(CameraIdleListenerWrapper l) { run(99, l); }
}
