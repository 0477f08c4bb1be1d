/*
 * A void result for map callbacks to Dart: success is ignored and failures are only logged.
 */
package mapplugin;

import android.util.Log;

public class CallbackReply implements Messages.VoidResult {
    @Override
    public void success() {
    }

    @Override
    public void error(Throwable error) {
        Log.e("GoogleMapController", "Map callback to Dart failed", error);
    }
}
