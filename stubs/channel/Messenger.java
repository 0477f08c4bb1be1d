// Stand-in for Flutter's BinaryMessenger under the name channel.Messenger.
package channel;

public interface Messenger extends io.flutter.plugin.common.BinaryMessenger {
}
