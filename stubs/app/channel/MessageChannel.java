// Stand-in for Flutter's BasicMessageChannel under the name app.channel.MessageChannel: its handler types.
package app.channel;

import io.flutter.plugin.common.BasicMessageChannel;

public interface MessageChannel {
    interface MessageHandler extends BasicMessageChannel.MessageHandler<Object> {
        void onMessage(Object message, Reply reply);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            onMessage(message, reply instanceof Reply ? (Reply) reply : reply::reply);
        }
    }

    interface Listener extends BasicMessageChannel.Reply<Object> {
    }
}
