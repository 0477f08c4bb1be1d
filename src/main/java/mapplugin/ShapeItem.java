package mapplugin;

public class ShapeItem {
    public final boolean consumeTapEvents;

    public ShapeItem(boolean consumeTapEvents) {
        this.consumeTapEvents = consumeTapEvents;
    }
}
