// Stand-in for the Maps SDK renderer's model objects: id and position.
package modelinternal;

import com.google.android.gms.maps.model.LatLng;

public final class MapObjectStub extends RemoteStub
        implements MarkerDelegate, CircleDelegate, PolygonDelegate, PolylineDelegate, TileOverlayDelegate {
    private final String id;
    public LatLng position;

    public MapObjectStub(String descriptor, String id, LatLng position) {
        super(descriptor);
        this.id = id;
        this.position = position;
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }
}
