/*
 * Object-typed BasicMessageChannel reply kept as a separate type for event replies.
 */
package callbacks;

public interface EventReply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
