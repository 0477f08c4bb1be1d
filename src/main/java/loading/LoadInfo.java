/*
 * Exposes source.LoadInfo here, built from a task id, a URI and the bytes loaded.
 */
package loading;
public class LoadInfo extends source.LoadInfo {
    public LoadInfo(long loadTaskId, android.net.Uri uri, long bytesLoaded) {
        super(loadTaskId, uri, bytesLoaded);
    }
}
