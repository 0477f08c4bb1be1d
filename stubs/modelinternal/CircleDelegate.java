// Stand-in for the Maps SDK's ICircleDelegate.
package modelinternal;

public interface CircleDelegate extends ShapeDelegate {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";
}
