/*
 * Flutter method handler for the flutter_image_compress channel: showLog sets two verbose flags
 * and answers 1 at once, while both compress methods are queued on a two-thread pool and answer
 * from there through the result. Any other method gets notImplemented.
 */
package compress;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompressPlugin implements MethodChannel.MethodCallHandler {
    private final Context context;
    /**
     * Two worker threads, so at most two compressions run at once and further calls wait in the
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public CompressPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "showLog":
                // Only a Boolean TRUE argument turns logging on; null or any other value switches
                // both flags off.
                settings.Settings.debug = plugin.PluginSettings.verbose = Boolean.TRUE.equals(call.arguments);
                result.success(1);
                return;
            case "compressWithFile":
                // The handler returns without answering; the queued task holds result and has to
                // reply exactly once.
                executor.execute(new app.tasks2.TaskRunnable(new CompressTask(call, result), 9, context));
                return;
            case "compressWithList":
                // Uses a different task wrapper than compressWithFile but the same pool and the
                // same context.
                executor.execute(new dispatch.DispatchTask(new compression.CompressJob(call, result), 7, context));
                return;
            default:
                result.notImplemented();
        }
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, CompressPlugin plugin) {
        // Installs this plugin as the channel's handler, replacing any handler set earlier on that
        // channel.
        new MethodChannel(messenger, "flutter_image_compress").setMethodCallHandler(plugin);
    }
}
