// Stand-in for Flutter's BasicMessageChannel.Reply under the name messaging.Reply.
package messaging;

public interface Reply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
