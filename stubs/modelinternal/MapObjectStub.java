// Stand-in for the Maps SDK renderer's model objects: id, position (markers and circles), tile provider (tile
// overlays), and the renderer's list of objects that remove takes it out of.
package modelinternal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileProvider;

import java.util.Collection;

public final class MapObjectStub extends RemoteStub
        implements MarkerDelegate, CircleDelegate, PolygonDelegate, PolylineDelegate, TileOverlayDelegate {
    private final String id;
    public LatLng position;
    public TileProvider tileProvider;
    private final Collection<MapObjectStub> map;

    public MapObjectStub(String descriptor, String id, Collection<MapObjectStub> map) {
        super(descriptor);
        this.id = id;
        this.map = map;
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void remove() { map.remove(this); }
}
