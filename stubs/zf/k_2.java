// Stand-in for Flutter's plugin.common under the obfuscated package zf: MethodChannel named zf.k_2.
package zf;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class k_2 extends MethodChannel {
    public k_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public interface d_2 extends MethodChannel.Result {
    }
}
