package mapplugin;

import com.google.android.gms.maps.model.*;

import clustering.*;
import mapsplugin.ClusterItemMarker;

import java.util.*;

public class MapConverters {
    protected MapConverters() {
    }

    public static Messages.LatLngData toLatLngData(LatLng latLng) {
        Messages.LatLngData data = new Messages.LatLngData();
        data.latitude = latLng.latitude;
        data.longitude = latLng.longitude;
        return data;
    }

    public static Messages.ClusterData toClusterData(String clusterManagerId, MarkerCluster cluster) {
        List<LatLng> positions = new ArrayList<>();
        Messages.ClusterData data = new Messages.ClusterData();
        data.markerIds = new ArrayList<>();
        for (ClusterItem item : cluster.items()) {
            positions.add(item.getPosition());
            data.markerIds.add(((ClusterItemMarker) item).markerId);
        }
        LatLngBounds bounds = LatLngBounds.including(positions);
        data.clusterManagerId = clusterManagerId;
        data.position = toLatLngData(cluster.position());
        data.bounds = new Messages.LatLngBoundsData();
        data.bounds.northeast = toLatLngData(bounds.northeast);
        data.bounds.southwest = toLatLngData(bounds.southwest);
        return data;
    }
}
