// Stand-in for Flutter's plugin.common under the obfuscated package zf: StandardMessageCodec.
package zf;

public class ValueCodec extends io.flutter.plugin.common.StandardMessageCodec {
}
