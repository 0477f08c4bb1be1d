/*
 * Registry of circle items, sharing the map's MapsCallbackApi with the others.
 */
package mapplugin;

public final class CircleRegistry extends ShapeRegistry<CircleItem> {
    public CircleRegistry(Messages.MapsCallbackApi callbackApi) {
        super(callbackApi);
    }
}
