/*
 * Registry of polyline items, sharing the map's MapsCallbackApi with the others.
 */
package mapplugin;

public final class PolylineRegistry extends ShapeRegistry<PolylineItem> {
    public PolylineRegistry(Messages.MapsCallbackApi callbackApi) {
        super(callbackApi);
    }
}
