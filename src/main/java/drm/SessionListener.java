/*
 * An optional callback for DRM keys loaded in a given window and period; by default it does
 * nothing.
 */
package drm;
public interface SessionListener {
    default void onDrmKeysLoaded(int windowIndex, source.Source.PeriodId periodId) {
    }
}
