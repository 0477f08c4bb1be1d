/*
 * A clustered marker as a cluster item, recording the manager id, the Dart marker id and a fixed
 * position. MapController matches markerId when removing, and MapConverters reads it to build
 * cluster data.
 */
package mapsplugin;

import com.google.android.gms.maps.model.LatLng;

import clustering.ClusterItem;

public final class ClusterItemMarker implements ClusterItem {
    public final String managerId;
    public final String markerId;
    private final LatLng position;

    public ClusterItemMarker(String managerId, String markerId, LatLng position) {
        this.managerId = managerId;
        this.markerId = markerId;
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
