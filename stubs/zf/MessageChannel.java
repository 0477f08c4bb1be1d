// Stand-in for Flutter's plugin.common under the obfuscated package zf: BasicMessageChannel.
package zf;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class MessageChannel<T> extends BasicMessageChannel<T> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
