// Stand-in for android-maps-utils' DefaultClusterRenderer: clusters by marker, click listener.
package clusterviews;

import clustering.MarkerCluster;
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
}
