package mapplugin;

import io.flutter.plugin.common.BinaryMessenger;

import maps.MapController.*;
import markers.MapMarker;

public class MapController implements OnMapReadyCallback, OnCameraMoveStartedListener, OnCameraMoveListener,
        OnMapClickListener, OnMapLongClickListener, OnMarkerClickListener, OnMarkerDragListener, OnInfoWindowClickListener,
        OnInfoWindowLongClickListener, OnCircleClickListener, OnPolygonClickListener, OnPolylineClickListener {
    public final Messages.MapsCallbackApi callbackApi;
    public final CircleRegistry circles;
    public final PolygonRegistry polygons;
    public final PolylineRegistry polylines;
    public final ShapeRegistry<ShapeItem> markers;
    public maps.MapController map;
    public boolean trackCameraPosition;
    public OnInfoWindowLongClickListener infoWindowLongClickListener;

    public MapController(BinaryMessenger messenger, String channelSuffix) {
        callbackApi = new Messages.MapsCallbackApi(messenger, channelSuffix);
        circles = new CircleRegistry(callbackApi);
        polygons = new PolygonRegistry(callbackApi);
        polylines = new PolylineRegistry(callbackApi);
        markers = new ShapeRegistry<>(callbackApi);
    }

    public void onMapReady(maps.MapController map) {
        this.map = map;
    }

    public boolean onMarkerClick(MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId == null) return false;
        callbackApi.send("onMarkerTap", dartId);
        return markers.controllersById.get(dartId).consumeTapEvents;
    }

    private void onDrag(String method, MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId != null) callbackApi.send(method, dartId, MapConverters.toLatLngData(marker.getPosition()));
    }

    public void onMarkerDragStart(MapMarker marker) { onDrag("onMarkerDragStart", marker); }

    public void onMarkerDrag(MapMarker marker) { onDrag("onMarkerDrag", marker); }

    public void onMarkerDragEnd(MapMarker marker) { onDrag("onMarkerDragEnd", marker); }

    public void onInfoWindowClick(MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId != null) callbackApi.send("onInfoWindowTap", dartId);
    }

    public void onInfoWindowLongClick(MapMarker marker) {
        if (infoWindowLongClickListener != null) infoWindowLongClickListener.onInfoWindowLongClick(marker);
    }
}
