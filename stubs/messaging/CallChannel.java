// Stand-in for Flutter's MethodChannel under the name messaging.CallChannel: its Result type.
package messaging;

public interface CallChannel {
    interface Result extends io.flutter.plugin.common.MethodChannel.Result {
    }
}
