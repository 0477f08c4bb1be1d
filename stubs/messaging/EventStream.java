// Stand-in for Flutter's EventChannel under the name messaging.EventStream: its sink.
package messaging;

public interface EventStream {
    interface Sink extends io.flutter.plugin.common.EventChannel.EventSink {
    }
}
