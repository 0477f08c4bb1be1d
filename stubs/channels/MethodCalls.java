// Stand-in for Flutter's MethodChannel under the name channels.MethodCalls: its Result type.
package channels;

public interface MethodCalls {
    interface CallResult extends io.flutter.plugin.common.MethodChannel.Result {
    }
}
