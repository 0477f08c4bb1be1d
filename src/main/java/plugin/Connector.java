/*
 * Callback interface that is handed a plugin message result.
 */
package plugin;

public final class Connector {
    public interface Callback {
        void onResult(Messages.Result result);
    }
}
