/*
 * The same call-and-result pair as CompressTask, under the compression package.
 */
package compression;

public class CompressJob extends compress.CompressTask {
    public CompressJob(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        super(call, result);
    }
}
