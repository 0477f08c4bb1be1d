// Stand-in for Flutter's BasicMessageChannel.Reply under the name app.channel.Reply.
package app.channel;

public interface Reply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
