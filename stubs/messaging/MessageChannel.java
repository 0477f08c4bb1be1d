// Stand-in for Flutter's BasicMessageChannel under the name messaging.MessageChannel.
package messaging;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class MessageChannel<T> extends BasicMessageChannel<T> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public interface Handler extends BasicMessageChannel.MessageHandler<Object> {
        void onMethodCall(Object message, messaging.Reply completion);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            onMethodCall(message, reply instanceof messaging.Reply ? (messaging.Reply) reply : reply::reply);
        }
    }

    public interface ReplyHandler extends BasicMessageChannel.Reply<Object> {
        void dispatchResult(Object result);

        @Override
        default void reply(Object result) {
            dispatchResult(result);
        }
    }
}
