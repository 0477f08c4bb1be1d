/*
 * Passes each incoming link string to every registered callback, in registration order.
 */
package app.links;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinkHandler {
    public interface Callback {
        void onLink(String link);
    }

    /**
     * Copy-on-write lets callbacks be added or removed while handle is iterating.
     */
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public void handle(String link) {
        for (Callback callback : callbacks) {
            callback.onLink(link);
        }
    }
}
