/*
 * Object-typed BasicMessageChannel reply used for completion results, adding no methods.
 */
package callbacks;

public interface CompletionReply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
