/*
 * Holds a DRM listener whose key-loaded and error callbacks do nothing by default.
 */
package drm;
public final class DrmEvents {
    public interface Listener {
        default void onKeysLoaded() {
        }
        default void onError(Exception error) {
        }
    }
}
