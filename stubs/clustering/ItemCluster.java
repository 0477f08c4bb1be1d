// Stand-in for android-maps-utils' StaticCluster.
package clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.*;

/**
 * Identity equality here, while StaticCluster compares center and items.
 */
public final class ItemCluster implements MarkerCluster {
    private final LatLng center;
    public final List<ClusterItem> items = new ArrayList<>();

    public ItemCluster(LatLng center) {
        this.center = center;
    }

    public LatLng position() { return center; }

    public Collection<ClusterItem> items() { return items; }

    public int size() { return items.size(); }
}
