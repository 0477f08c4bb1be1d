// Stand-in for Flutter's MessageCodec under the name channel.MessageCodec.
package channel;

public interface MessageCodec<T> extends io.flutter.plugin.common.MessageCodec<T> {
}
