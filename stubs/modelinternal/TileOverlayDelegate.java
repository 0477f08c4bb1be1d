// Stand-in for the Maps SDK's ITileOverlayDelegate.
package modelinternal;

public interface TileOverlayDelegate extends ShapeDelegate {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ITileOverlayDelegate";
}
