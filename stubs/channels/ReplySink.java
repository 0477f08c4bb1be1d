// Stand-in for Flutter's BasicMessageChannel.Reply under the name channels.ReplySink.
package channels;

public interface ReplySink extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
