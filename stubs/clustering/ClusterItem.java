// Stand-in for android-maps-utils' ClusterItem.
package clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
