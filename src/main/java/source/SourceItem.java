/*
 * Pairs a Source with a uid object in two final fields set at construction.
 */
package source;
public class SourceItem {
    public final Source mediaSource;
    public final Object uid;
    public SourceItem(Source mediaSource, Object uid) {
        this.mediaSource = mediaSource;
        this.uid = uid;
    }
}
