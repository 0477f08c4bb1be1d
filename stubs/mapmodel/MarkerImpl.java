// Stand-in for the Maps SDK's Marker under the listener stubs' name.
package mapmodel;

public final class MarkerImpl extends markers.MapMarker {
    public MarkerImpl(modelinternal.MarkerDelegate delegate) {
        super(delegate);
    }
}
