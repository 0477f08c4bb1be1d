/*
 * A DRM session event that carries an integer type, with a listener interface that receives it.
 */
package drm;
public class DrmSessionEvent {
    public interface Listener {
        void onDrmSessionEvent(DrmSessionEvent event);
    }
    public final int type;
    public DrmSessionEvent(int type) {
        this.type = type;
    }
}
