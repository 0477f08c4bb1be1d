/*
 * Bridges one Android map view to Dart. MapsPlugin builds it, MapsApi routes Dart's calls into
 * handle, and the map's listeners report taps and drags back through callbackApi. handle reads
 * map.delegate first for every call, so it needs onMapReady to have stored the map. Shapes of each
 * kind live in a ShapeRegistry that maps Dart ids to items and map-side ids back to Dart ids, and
 * add and remove keep both maps in step. Markers that name a cluster manager skip the registry and
 * become items of a ClusterMarkerRenderer.
 */
package mapplugin;

import android.graphics.Point;
import android.os.*;
import android.view.View;

import clusterviews.ClusterMarkerRenderer;
import com.google.android.gms.maps.model.LatLng;
import dynamic.WrappedValue;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import maps.MapController.*;
import maps.TileController;
import maps.internal.*;
import mapmodel.*;
import mapsapi.*;
import mapsplugin.*;
import markers.MapMarker;
import wrappers.ObjectWrappers;

import java.util.*;

public class MapController implements PlatformView, OnMapReadyCallback, OnCameraMoveStartedListener, OnCameraMoveListener,
        OnMapClickListener, OnMapLongClickListener, OnMarkerClickListener, OnMarkerDragListener, OnInfoWindowClickListener,
        OnInfoWindowLongClickListener, OnCircleClickListener, OnPolygonClickListener, OnPolylineClickListener {
    public final Messages.MapsCallbackApi callbackApi;
    public final CircleRegistry circles;
    public final PolygonRegistry polygons;
    public final PolylineRegistry polylines;
    public final ShapeRegistry<ShapeItem> markers;
    public final ShapeRegistry<ShapeItem> tileOverlays;
    /**
     * Keys are the kind names that the default branch of handle derives from update call names;
     * add and remove look their registry up here.
     */
    private final Map<String, ShapeRegistry<?>> registries;
    /**
     * Cluster managers by Dart id: updateClusterManagers fills and empties this map, and marker
     * add, remove and tap search it.
     */
    public final Map<String, ClusterMarkerRenderer> clusterManagers = new HashMap<>();
    public maps.MapController map;
    /**
     * Set by MapsPlugin from the view's creation params.
     */
    public boolean trackCameraPosition;
    /**
     * Set by MapsPlugin before it calls getMapAsync; getView returns it.
     */
    public MapRenderer view;

    /**
     * MapsPlugin passes the view id as channelSuffix, so each map's callbacks go to channels of
     * its own.
     */
    public MapController(BinaryMessenger messenger, String channelSuffix) {
        callbackApi = new Messages.MapsCallbackApi(messenger, channelSuffix);
        circles = new CircleRegistry(callbackApi);
        polygons = new PolygonRegistry(callbackApi);
        polylines = new PolylineRegistry(callbackApi);
        markers = new ShapeRegistry<>(callbackApi);
        tileOverlays = new ShapeRegistry<>(callbackApi);
        registries = Map.of("marker", markers, "circle", circles, "polygon", polygons, "polyline", polylines,
                "tileOverlay", tileOverlays);
    }

    public View getView() {
        return view;
    }

    /**
     * Stores the map that handle and add depend on, and registers a wrapper around this controller
     * for each of the map's eleven listener kinds.
     */
    public void onMapReady(maps.MapController map) {
        this.map = map;
        GoogleMapDelegate delegate = map.delegate;
        delegate.setOnCameraMoveStartedListener(new CameraMoveStartedListenerWrapper(this));
        delegate.setOnCameraMoveListener(new CameraMoveListenerWrapper(this));
        delegate.setOnMapClickListener(new MapClickListenerWrapper(this));
        delegate.setOnMapLongClickListener(new MapLongClickListenerWrapper(this));
        delegate.setOnMarkerClickListener(new MarkerClickListenerWrapper(this));
        delegate.setOnMarkerDragListener(new MarkerDragListenerWrapper(this));
        delegate.setOnInfoWindowClickListener(new InfoWindowClickListenerWrapper(this));
        delegate.setOnInfoWindowLongClickListener(new InfoWindowLongClickListenerWrapper(this));
        delegate.setOnCircleClickListener(new CircleClickListenerWrapper(this));
        delegate.setOnPolygonClickListener(new PolygonClickListenerWrapper(this));
        delegate.setOnPolylineClickListener(new PolylineClickListenerWrapper(this));
    }

    /** Dart's MapsApi calls on this map (see mapsplugin.MapsApi); each answers through result. */
    @SuppressWarnings("unchecked")
    public void handle(String call, List<Object> args, MapsMessages.Result<Object> result) {
        GoogleMapDelegate delegate = map.delegate;
        switch (call) {
            case "takeSnapshot":
                // The snapshot callback answers result later, so this case returns instead of
                // reaching the success(null) at the end.
                delegate.snapshot(new SnapshotReadyCallbackWrapper(new unnamed.TaskDispatcher(0, result)), null);
                return;
            case "moveCamera":
                delegate.moveCamera(MapConverters.toCameraUpdate((List<?>) args.get(0)));
                break;
            case "getScreenCoordinate":
                // Converts a LatLngData to the view's pixel point and returns it to Dart as a
                // TilePoint.
                Point point = (Point) ObjectWrappers.unwrap(delegate.getProjection().toScreenLocation(MapConverters.toLatLng(args.get(0))));
                result.success(new Messages.TilePoint(point.x, point.y));
                return;
            case "getLatLng":
                // The reverse of getScreenCoordinate: the TilePoint's Long coordinates are
                // narrowed to int for the Point.
                Messages.TilePoint screen = (Messages.TilePoint) args.get(0);
                result.success(MapConverters.toLatLngData(delegate.getProjection().fromScreenLocation(
                        WrappedValue.wrap(new Point(screen.x.intValue(), screen.y.intValue())))));
                return;
            case "getVisibleRegion":
                result.success(MapConverters.toLatLngBoundsData(delegate.getProjection().getVisibleRegion().latLngBounds));
                return;
            case "updateClusterManagers":
                // args[0] lists the managers to add, each keyed by "clusterManagerId", and args[1]
                // lists the ids to remove; each new manager gets a ClusterHandler holding
                // callbackApi as its clickListener.
                for (Map<?, ?> added : (List<Map<?, ?>>) args.get(0)) {
                    ClusterMarkerRenderer manager = new ClusterMarkerRenderer(map);
                    manager.clickListener = new ClusterHandler(callbackApi);
                    clusterManagers.put((String) added.get("clusterManagerId"), manager);
                }
                // An id that is not present makes remove return null, and the clear call then
                // throws; MapsApi turns that exception into an error reply.
                for (String id : (List<String>) args.get(1)) clusterManagers.remove(id).clear();
                break;
            default:
                // update<Kind>s(toAdd, toChange, idsToRemove), each object a map with "<kind>Id"; a change replaces.
                String kind = Character.toLowerCase(call.charAt(6)) + call.substring(7, call.length() - 1);
                List<Map<?, ?>> changed = (List<Map<?, ?>>) args.get(1);
                // Every removal runs before any add, so a changed object is deleted and then
                // rebuilt, instead of a new entry being deleted after it was added.
                for (Map<?, ?> object : changed) remove(kind, (String) object.get(kind + "Id"));
                for (String id : (List<String>) args.get(2)) remove(kind, id);
                for (Map<?, ?> object : (List<Map<?, ?>>) args.get(0)) add(kind, object);
                for (Map<?, ?> object : changed) add(kind, object);
        }
        // Every case that breaks out of the switch answers null here.
        result.success(null);
    }

    @SuppressWarnings("unchecked")
    private void add(String kind, Map<?, ?> object) {
        // The Dart id sits under "<kind>Id", such as "circleId"; a missing or non-true
        // consumeTapEvents counts as false.
        String id = (String) object.get(kind + "Id");
        boolean consumeTapEvents = Boolean.TRUE.equals(object.get("consumeTapEvents"));
        GoogleMapDelegate delegate = map.delegate;
        ShapeItem item;
        switch (kind) {
            case "marker":
                LatLng position = MapConverters.toLatLng(object.get("position"));
                String managerId = (String) object.get("clusterManagerId");
                // A clustered marker becomes an item of its manager and triggers re-clustering,
                // with no registry entry; that is why remove and onMarkerClick search the
                // managers. An unknown managerId makes get return null, and the call throws.
                if (managerId != null) {
                    ClusterMarkerRenderer manager = clusterManagers.get(managerId);
                    manager.items.add(new ClusterItemMarker(managerId, id, position));
                    manager.cluster();
                    return;
                }
                MarkerSpec marker = new MarkerSpec();
                marker.position = position;
                item = new ShapeItem(consumeTapEvents);
                item.shape = delegate.addMarker(marker);
                break;
            case "circle":
                CircleSpec circle = new CircleSpec();
                circle.center = MapConverters.toLatLng(object.get("center"));
                // The radius must arrive as a Double, or the cast throws.
                circle.radius = (Double) object.get("radius");
                item = new CircleItem(consumeTapEvents);
                item.shape = delegate.addCircle(circle);
                break;
            case "polygon":
                PolygonSpec polygon = new PolygonSpec();
                polygon.points.addAll(MapConverters.toLatLngs(object.get("points")));
                item = new PolygonItem(consumeTapEvents);
                item.shape = delegate.addPolygon(polygon);
                break;
            case "polyline":
                PolylineSpec polyline = new PolylineSpec();
                polyline.points.addAll(MapConverters.toLatLngs(object.get("points")));
                item = new PolylineItem(consumeTapEvents);
                item.shape = delegate.addPolyline(polyline);
                break;
            default:
                // Any other kind, which handle only produces as "tileOverlay", gets a
                // TileController that asks Dart for tiles through callbackApi via a main-looper
                // handler; tile overlays never consume taps.
                TileOverlaySpec tileOverlay = new TileOverlaySpec();
                tileOverlay.tileProvider = new TileController(callbackApi, id, new Handler(Looper.getMainLooper()));
                item = new ShapeItem(false);
                item.shape = delegate.addTileOverlay(tileOverlay);
        }
        // Both maps are filled, so a map-side id from an event leads back to the Dart id, and the
        // Dart id leads to its item.
        ShapeRegistry<ShapeItem> registry = (ShapeRegistry<ShapeItem>) registries.get(kind);
        registry.controllersById.put(id, item);
        registry.dartIdsByMapId.put(item.shape.getId(), id);
    }

    private void remove(String kind, String id) {
        ShapeRegistry<?> registry = registries.get(kind);
        ShapeItem item = registry.controllersById.remove(id);
        if (item == null) {
            // A marker of a cluster manager, or none.
            for (ClusterMarkerRenderer manager : clusterManagers.values()) {
                // Only managers that actually lost an item are re-clustered.
                if (manager.items.removeIf(i -> ((ClusterItemMarker) i).markerId.equals(id))) manager.cluster();
            }
            return;
        }
        // Removing through the values view deletes the reverse entry without needing the map-side
        // id.
        registry.dartIdsByMapId.values().remove(id);
        item.shape.remove();
    }

    public boolean onMarkerClick(MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId == null) {
            // A cluster's marker goes to its manager's cluster click.
            for (ClusterMarkerRenderer manager : clusterManagers.values()) {
                if (manager.markerCache.clustersByMarker.containsKey(marker)) {
                    return new app.bridge.MultiCallback(0, manager).onMarkerClick(marker);
                }
            }
            // False for a marker that neither the registry nor any cluster manager knows.
            return false;
        }
        callbackApi.send("onMarkerTap", dartId);
        // Dart's consumeTapEvents for this marker becomes the click result.
        return markers.controllersById.get(dartId).consumeTapEvents;
    }

    /**
     * Shared by the three drag callbacks: sends the method name, Dart id and current position.
     * Markers without a registry entry, such as clustered ones, send nothing.
     */
    private void onDrag(String method, MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId != null) callbackApi.send(method, dartId, MapConverters.toLatLngData(marker.getPosition()));
    }

    public void onMarkerDragStart(MapMarker marker) { onDrag("onMarkerDragStart", marker); }

    public void onMarkerDrag(MapMarker marker) { onDrag("onMarkerDrag", marker); }

    public void onMarkerDragEnd(MapMarker marker) { onDrag("onMarkerDragEnd", marker); }

    /**
     * As with drags, only registry markers reach Dart.
     */
    public void onInfoWindowClick(MapMarker marker) {
        String dartId = markers.dartIdsByMapId.get(marker.getId());
        if (dartId != null) callbackApi.send("onInfoWindowTap", dartId);
    }

    /** Dart's MapsCallbackApi has no long-click call: a long click on an info window reaches Dart as its tap. */
    public void onInfoWindowLongClick(MapMarker marker) {
        onInfoWindowClick(marker);
    }
}
