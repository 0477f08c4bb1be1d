/*
 * Converts between the Maps SDK's geometry types and the Messages data classes sent over Dart
 * channels, and turns Dart's camera update lists into SDK camera updates. All methods are static.
 * MapController uses them on arguments from Dart and on values it sends back. Inputs are cast
 * without checks, so a value of the wrong type throws a ClassCastException.
 */
package mapplugin;

import com.google.android.gms.maps.model.*;

import clustering.*;
import dynamic.ObjectHandle;
import maps.internal.*;
import mapsplugin.ClusterItemMarker;

import java.util.*;

public class MapConverters {
    /**
     * Protected so that Convert can extend the class.
     */
    protected MapConverters() {
    }

    public static Messages.LatLngData toLatLngData(LatLng latLng) {
        Messages.LatLngData data = new Messages.LatLngData();
        data.latitude = latLng.latitude;
        data.longitude = latLng.longitude;
        return data;
    }

    /**
     * Collects each item's position and marker id, so items must be ClusterItemMarker. Position is
     * the cluster's own, while bounds come from LatLngBounds.including over all item positions.
     */
    public static Messages.ClusterData toClusterData(String clusterManagerId, MarkerCluster cluster) {
        List<LatLng> positions = new ArrayList<>();
        Messages.ClusterData data = new Messages.ClusterData();
        data.markerIds = new ArrayList<>();
        for (ClusterItem item : cluster.items()) {
            positions.add(item.getPosition());
            data.markerIds.add(((ClusterItemMarker) item).markerId);
        }
        data.clusterManagerId = clusterManagerId;
        data.position = toLatLngData(cluster.position());
        data.bounds = toLatLngBoundsData(LatLngBounds.including(positions));
        return data;
    }

    public static Messages.LatLngBoundsData toLatLngBoundsData(LatLngBounds bounds) {
        Messages.LatLngBoundsData data = new Messages.LatLngBoundsData();
        data.northeast = toLatLngData(bounds.northeast);
        data.southwest = toLatLngData(bounds.southwest);
        return data;
    }

    /**
     * Expects a Messages.LatLngData as the codec decodes it; its Double fields unbox, so a null
     * latitude or longitude throws.
     */
    public static LatLng toLatLng(Object data) {
        Messages.LatLngData latLng = (Messages.LatLngData) data;
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    public static List<LatLng> toLatLngs(Object data) {
        List<LatLng> points = new ArrayList<>();
        for (Object point : (List<?>) data) points.add(toLatLng(point));
        return points;
    }

    private static float toFloat(Object number) {
        // Accepts any Number, since the standard codec may decode a Dart number as Double, Integer
        // or Long.
        return ((Number) number).floatValue();
    }

    /** Dart's camera update, a list of its kind and arguments, made through the Maps SDK's camera update factory. */
    public static ObjectHandle toCameraUpdate(List<?> update) {
        CameraUpdateFactoryDelegate factory = new CameraUpdateFactoryProxy(MapRenderer.cameraUpdates);
        // Element 0 names the kind, and its arguments follow at indexes 1 and 2.
        switch ((String) update.get(0)) {
            case "newCameraPosition":
                Messages.CameraPositionData camera = (Messages.CameraPositionData) update.get(1);
                // CameraPosition takes target, zoom, tilt and bearing, an order that differs from
                // CameraPositionData's fields.
                return factory.newCameraPosition(new CameraPosition(toLatLng(camera.target), toFloat(camera.zoom),
                        toFloat(camera.tilt), toFloat(camera.bearing)));
            case "newLatLng":
                return factory.newLatLng(toLatLng(update.get(1)));
            case "newLatLngBounds":
                Messages.LatLngBoundsData bounds = (Messages.LatLngBoundsData) update.get(1);
                // The LatLngBounds constructor takes southwest first; the third element, as an
                // int, is the padding.
                return factory.newLatLngBounds(new LatLngBounds(toLatLng(bounds.southwest), toLatLng(bounds.northeast)),
                        ((Number) update.get(2)).intValue());
            case "newLatLngZoom":
                return factory.newLatLngZoom(toLatLng(update.get(1)), toFloat(update.get(2)));
            case "scrollBy":
                return factory.scrollBy(toFloat(update.get(1)), toFloat(update.get(2)));
            case "zoomBy":
                // Without a focus point the list has two elements; with one, such as ["zoomBy",
                // 2.0, TilePoint(100, 200)], the zoom centres on that screen point.
                if (update.size() < 3) return factory.zoomBy(toFloat(update.get(1)));
                Messages.TilePoint focus = (Messages.TilePoint) update.get(2);
                return factory.zoomByAt(toFloat(update.get(1)), focus.x.intValue(), focus.y.intValue());
            case "zoomIn":
                return factory.zoomIn();
            case "zoomOut":
                return factory.zoomOut();
            default:
                // Any other kind is taken as zoomTo, with the level at index 1.
                return factory.zoomTo(toFloat(update.get(1)));
        }
    }
}
