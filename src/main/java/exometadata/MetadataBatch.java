/*
 * Metadata with a presentation time in microseconds and any number of entries.
 */
package exometadata;
public class MetadataBatch extends media.Metadata {
    public MetadataBatch(long presentationTimeUs, Object... entries) {
        super(presentationTimeUs, entries);
    }
}
