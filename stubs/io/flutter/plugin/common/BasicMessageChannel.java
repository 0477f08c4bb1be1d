// Stand-in for Flutter's BasicMessageChannel.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this(messenger, name, codec, null);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        // The task queue is dropped, so the handler is registered without one.
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler<T> handler) {
        // Exceptions from the handler are not caught here; Flutter's channel logs them and replies
        // null.
        messenger.setMessageHandler(name, handler == null ? null : (bytes, reply) ->
                handler.onMessage(codec.decodeMessage(bytes), (Reply<T>) new IncomingReply(reply)), null);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    private final class IncomingReply implements channel.MessageReply, channels.ReplySink, messaging.Reply,
            app.channel.Reply {
        private final BinaryMessenger.BinaryReply reply;

        IncomingReply(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void reply(Object value) {
            reply.reply(codec.encodeMessage((T) value));
        }
    }
}
