/*
 * Lookup tables for one kind of shape, mapping the Dart id to its item and the map-side object id
 * back to the Dart id. MapController's add and remove keep the two tables in step.
 */
package mapplugin;

import java.util.*;

public class ShapeRegistry<I extends ShapeItem> {
    public final Messages.MapsCallbackApi callbackApi;
    public final Map<String, I> controllersById = new HashMap<>();
    public final Map<String, String> dartIdsByMapId = new HashMap<>();

    public ShapeRegistry(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
