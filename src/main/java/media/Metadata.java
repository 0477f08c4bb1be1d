/*
 * Holds presentationTimeUs and the entries varargs array exactly as passed.
 */
package media;
public class Metadata {
    public final long presentationTimeUs;
    public final Object[] entries;
    public Metadata(long presentationTimeUs, Object... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }
}
