// Stand-in for the Maps SDK's Marker: the client-side handle of a marker.
package markers;

import com.google.android.gms.maps.model.LatLng;

import common.Checks;
import modelinternal.MarkerDelegate;

public class MapMarker {
    protected final MarkerDelegate delegate;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    public String getId() { return delegate.getId(); }

    public LatLng getPosition() { return delegate.getPosition(); }

    public void remove() { delegate.remove(); }

    /**
     * Compares ids, where Marker asks its delegate to compare the remote markers.
     */
    public boolean equals(Object o) { return o instanceof MapMarker && getId().equals(((MapMarker) o).getId()); }

    public int hashCode() { return getId().hashCode(); }
}
