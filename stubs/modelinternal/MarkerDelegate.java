// Stand-in for the Maps SDK's IMarkerDelegate.
package modelinternal;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends ShapeDelegate {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    LatLng getPosition();
}
