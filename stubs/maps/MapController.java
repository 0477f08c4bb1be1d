// Stand-in for the Maps SDK's GoogleMap: the map over its delegate, and its listener types.
package maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.CameraPosition;

import maps.internal.GoogleMapDelegate;
import markers.MapMarker;

public class MapController {
    public final GoogleMapDelegate delegate;

    public MapController(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public interface OnMapReadyCallback {
        void onMapReady(MapController map);
    }

    /**
     * Declares no method, like the other empty listener interfaces here, where GoogleMap's
     * listeners declare onCameraMoveStarted(int), onMapClick(LatLng) and the like.
     */
    public interface OnCameraMoveStartedListener {
    }

    public interface OnCameraMoveListener {
    }

    public interface OnMapClickListener {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnCircleClickListener {
    }

    public interface OnPolygonClickListener {
    }

    public interface OnPolylineClickListener {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MapMarker marker);
    }

    public interface IntentReply extends OnMarkerClickListener {
        boolean onMarkerTapped(MapMarker marker);

        @Override
        default boolean onMarkerClick(MapMarker marker) {
            return onMarkerTapped(marker);
        }
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(MapMarker marker);

        void onMarkerDrag(MapMarker marker);

        void onMarkerDragEnd(MapMarker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(MapMarker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(MapMarker marker);
    }

    public interface SnapshotCallback {
        void onSnapshot(Bitmap bitmap);
    }

    public final CameraPosition getCameraPosition() {
        return delegate.getCameraPosition();
    }
}
