/*
 * Registry of polygon items, sharing the map's MapsCallbackApi with the others.
 */
package mapplugin;

public final class PolygonRegistry extends ShapeRegistry<PolygonItem> {
    public PolygonRegistry(Messages.MapsCallbackApi callbackApi) {
        super(callbackApi);
    }
}
