/*
 * Groups a reply type that narrows the Flutter message channel reply to Object payloads.
 */
package messages;

public final class Channel {
    public interface Reply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
    }
}
