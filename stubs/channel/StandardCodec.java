// Stand-in for Flutter's StandardMessageCodec under the name channel.StandardCodec.
package channel;

public class StandardCodec extends io.flutter.plugin.common.StandardMessageCodec implements MessageCodec<Object> {
}
