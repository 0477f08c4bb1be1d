/*
 * Tracks whether a period is prepared and tells its callback once; any later onPrepared call is
 * ignored because prepared is already true.
 */
package loading;
public class SourcePeriod {
    public interface Callback {
        void onPrepared(SourcePeriod period);
    }
    private final Callback callback;
    public boolean prepared;
    public SourcePeriod(Callback callback) {
        this.callback = callback;
    }
    public void onPrepared() {
        if (!prepared) {
            prepared = true;
            callback.onPrepared(this);
        }
    }
}
