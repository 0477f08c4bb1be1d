/*
 * A ShapeItem for polygons, kept in PolygonRegistry by MapController.
 */
package mapplugin;

public final class PolygonItem extends ShapeItem {
    public PolygonItem(boolean consumeTapEvents) {
        super(consumeTapEvents);
    }
}
