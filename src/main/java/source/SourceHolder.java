/*
 * Collects SourceItem entries in insertion order; add wraps a source and uid, appends the item
 * without checking for duplicates, and returns it.
 */
package source;
public class SourceHolder {
    public final java.util.List<SourceItem> items = new java.util.ArrayList<>();
    public SourceItem add(Source mediaSource, Object uid) {
        SourceItem item = new SourceItem(mediaSource, uid);
        items.add(item);
        return item;
    }
}
