/*
 * Pairs a Flutter method call with its result; reply answers with a success value from any thread.
 */
package compress;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class CompressTask {
    public final MethodCall call;
    public final MethodChannel.Result result;

    public CompressTask(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.result = result;
    }

    public void reply(Object value) {
        // Posting to the main looper makes the success call run on the main thread, whichever
        // thread called reply.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> result.success(value));
    }
}
