// Stand-in for the Maps SDK's IPolylineDelegate.
package modelinternal;

public interface PolylineDelegate extends ShapeDelegate {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";
}
