// Stand-in for Flutter's plugin.common under the obfuscated package zf: BinaryMessenger.
package zf;

public interface Messenger extends io.flutter.plugin.common.BinaryMessenger {
}
