/*
 * PlaybackWorker subclass that adds nothing beyond passing the handler up.
 */
package app.bridge;
public class FragmentTransaction extends PlaybackWorker {
    public FragmentTransaction(android.os.Handler handler) {
        super(handler);
    }
}
