// Stand-in for Flutter's plugin.common under the obfuscated package zf: EventChannel's sink.
package zf;

public interface d_2 {
    interface a_2 extends io.flutter.plugin.common.EventChannel.EventSink {
    }
}
