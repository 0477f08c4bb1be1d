// Stand-in for Flutter's BasicMessageChannel under the name channels.MessageChannel.
package channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class MessageChannel<T> extends BasicMessageChannel<T> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public interface MessageHandler extends BasicMessageChannel.MessageHandler<Object> {
        void handleMessage(Object message, ReplySink reply);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            handleMessage(message, reply instanceof ReplySink ? (ReplySink) reply : reply::reply);
        }
    }

    public interface AddCallback extends BasicMessageChannel.Reply<Object> {
    }
}
