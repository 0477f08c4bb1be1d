// Stand-in for Flutter's BasicMessageChannel under the name channel.MessageChannel.
package channel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public class MessageChannel<T> extends BasicMessageChannel<T> {
    public MessageChannel(BinaryMessenger messenger, String name, io.flutter.plugin.common.MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public interface MessageHandler extends BasicMessageChannel.MessageHandler<Object> {
        void onMessage(Object message, MessageReply reply);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            onMessage(message, reply instanceof MessageReply ? (MessageReply) reply : reply::reply);
        }
    }

    public interface Reply extends BasicMessageChannel.Reply<Object> {
    }
}
