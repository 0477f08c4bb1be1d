/*
 * Subclass of WebStorageHostApiImpl that only passes its instance manager to the parent
 * constructor.
 */
package webview;

public class StorageHostImpl extends WebStorageHostApiImpl {
    public StorageHostImpl(Dispatcher instanceManager) {
        super(instanceManager);
    }
}
