// Stand-in for Flutter's BasicMessageChannel.Reply under the name channel.MessageReply.
package channel;

public interface MessageReply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
