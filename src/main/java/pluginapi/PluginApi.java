/*
 * Callback interface through which a plugin API call dispatches its result.
 */
package pluginapi;

public interface PluginApi {
    interface Callback {
        void dispatchResult(Object result);
    }
}
