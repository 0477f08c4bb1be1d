// Stand-in for Flutter's plugin.common under the obfuscated package zf: BasicMessageChannel's handler and reply.
package zf;

import io.flutter.plugin.common.BasicMessageChannel;

public interface b_2 {
    interface c_2<T> extends BasicMessageChannel.MessageHandler<T> {
        void i(T message, a_2<T> reply);

        @Override
        default void onMessage(T message, BasicMessageChannel.Reply<T> reply) {
            i(message, reply instanceof a_2 ? (a_2<T>) reply : reply::reply);
        }
    }

    interface d_2<T> extends BasicMessageChannel.Reply<T> {
        void b(T reply);

        @Override
        default void reply(T reply) {
            b(reply);
        }
    }
}
