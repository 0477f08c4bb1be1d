// Stand-in for Flutter's plugin.common under the obfuscated package zf: BasicMessageChannel.Reply.
package zf;

public interface a_2<T> extends io.flutter.plugin.common.BasicMessageChannel.Reply<T> {
    default void b(T reply) {
        reply(reply);
    }
}
