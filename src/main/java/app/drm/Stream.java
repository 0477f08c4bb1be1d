/*
 * Stores the latest loaded key bytes and runs one action per registered dispatcher. Each
 * dispatcher adapts the DRM keys-loaded callback to its own onLoaded.
 */
package app.drm;

import java.util.ArrayList;
import java.util.List;
public class Stream {
    public interface EventDispatcher extends drm.DrmEvents.Listener {
        void onLoaded();
        @Override
        default void onKeysLoaded() {
            onLoaded();
        }
    }
    public final List<EventDispatcher> dispatchers = new ArrayList<>();
    public byte[] keys;
    public void onKeysLoaded(byte[] keys) {
        // The keys are stored before the dispatchers are visited, so anything they read sees the
        // new bytes.
        this.keys = keys;
        for (EventDispatcher dispatcher : dispatchers) {
            new app.compat.ExtractorFactory(0).accept(dispatcher);
        }
    }
}
