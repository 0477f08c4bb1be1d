// Stand-in for the Maps SDK's IPolygonDelegate.
package modelinternal;

public interface PolygonDelegate extends ShapeDelegate {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";
}
