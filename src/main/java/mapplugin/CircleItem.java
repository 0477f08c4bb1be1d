/*
 * A ShapeItem for circles, kept in CircleRegistry by MapController.
 */
package mapplugin;

public final class CircleItem extends ShapeItem {
    public CircleItem(boolean consumeTapEvents) {
        super(consumeTapEvents);
    }
}
