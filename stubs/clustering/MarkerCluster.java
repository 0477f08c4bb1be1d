// Stand-in for android-maps-utils' Cluster.
package clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface MarkerCluster {
    LatLng position();

    Collection<ClusterItem> items();

    int size();
}
