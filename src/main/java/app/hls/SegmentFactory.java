/*
 * Nests a provider type whose only operation is release.
 */
package app.hls;

public final class SegmentFactory {
    public interface Provider {
        void release();
    }
}
