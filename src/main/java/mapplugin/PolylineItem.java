/*
 * A ShapeItem for polylines, kept in PolylineRegistry by MapController.
 */
package mapplugin;

public final class PolylineItem extends ShapeItem {
    public PolylineItem(boolean consumeTapEvents) {
        super(consumeTapEvents);
    }
}
