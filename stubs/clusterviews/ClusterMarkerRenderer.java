// Stand-in for android-maps-utils' ClusterManager with its DefaultClusterRenderer: the items, their clusters drawn as
// cluster markers on the map (clusters by marker), the click listener. Items within 100 pixels of a cluster's first
// item at the map's zoom join that cluster; every cluster, of one item too, is drawn as one marker at its first item.
package clusterviews;

import com.google.android.gms.maps.model.LatLng;

import clustering.*;
import mapmodel.MarkerSpec;
import markers.MapMarker;

import java.util.*;

public class ClusterMarkerRenderer {
    public interface ClusterClickListener {
    }

    public static final class MarkerCache {
        public final Map<MapMarker, MarkerCluster> clustersByMarker = new HashMap<>();
    }

    public ClusterClickListener clickListener;
    public final MarkerCache markerCache = new MarkerCache();
    public final List<ClusterItem> items = new ArrayList<>();
    private final maps.MapController map;

    public ClusterMarkerRenderer(maps.MapController map) {
        this.map = map;
    }

    public void cluster() {
        clear();
        double reach = 100 * 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
        List<ItemCluster> clusters = new ArrayList<>();
        for (ClusterItem item : items) {
            LatLng p = item.getPosition();
            ItemCluster near = null;
            for (ItemCluster c : clusters) {
                if (Math.abs(c.position().latitude - p.latitude) < reach && Math.abs(c.position().longitude - p.longitude) < reach) near = c;
            }
            if (near == null) clusters.add(near = new ItemCluster(p));
            near.items.add(item);
        }
        for (ItemCluster c : clusters) {
            MarkerSpec spec = new MarkerSpec();
            spec.position = c.position();
            markerCache.clustersByMarker.put(new MapMarker(map.delegate.addMarker(spec)), c);
        }
    }

    public void clear() {
        for (MapMarker marker : markerCache.clustersByMarker.keySet()) marker.remove();
        markerCache.clustersByMarker.clear();
    }
}
