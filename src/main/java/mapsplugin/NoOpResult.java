/*
 * Subclass of mapplugin.CallbackReply that adds nothing of its own.
 */
package mapsplugin;

public final class NoOpResult extends mapplugin.CallbackReply {
}
