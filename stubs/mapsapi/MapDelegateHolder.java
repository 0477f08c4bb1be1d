// Stand-in for the Maps SDK's GoogleMap under the map-ready stub's name.
package mapsapi;

public final class MapDelegateHolder extends maps.MapController {
    public MapDelegateHolder(maps.internal.GoogleMapDelegate delegate) {
        super(delegate);
    }
}
