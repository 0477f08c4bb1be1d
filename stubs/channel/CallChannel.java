// Stand-in for Flutter's MethodChannel under the name channel.CallChannel: its Result type.
package channel;

public interface CallChannel {
    interface Result extends io.flutter.plugin.common.MethodChannel.Result {
    }
}
