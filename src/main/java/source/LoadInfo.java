/*
 * Immutable description of one load: its task id, its source URI and the number of bytes loaded.
 */
package source;
public class LoadInfo {
    public final long loadTaskId;
    public final android.net.Uri uri;
    public final long bytesLoaded;
    public LoadInfo(long loadTaskId, android.net.Uri uri, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
