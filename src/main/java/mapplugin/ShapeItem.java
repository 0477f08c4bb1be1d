/*
 * Holds one map object's delegate, which MapController.add sets after construction, and whether
 * taps on it count as consumed.
 */
package mapplugin;

public class ShapeItem {
    public final boolean consumeTapEvents;
    public modelinternal.ShapeDelegate shape;

    public ShapeItem(boolean consumeTapEvents) {
        this.consumeTapEvents = consumeTapEvents;
    }
}
