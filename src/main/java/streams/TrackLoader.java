/*
 * Holds a listener and handler; prepare posts one callback for the listener to the handler, and
 * resume sets loading.
 */
package streams;
public class TrackLoader {
    public interface Listener {
        void onReady();
    }
    public final Listener listener;
    private final android.os.Handler handler;
    public boolean loading;
    private boolean prepared;
    public TrackLoader(Listener listener, android.os.Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }
    public void prepare() {
        // prepared is set before posting, so repeated prepare calls post only once.
        if (!prepared) {
            prepared = true;
            handler.post(new app.tasks.CallbackRunnable(1, listener));
        }
    }
    public void resume() {
        loading = true;
    }
}
