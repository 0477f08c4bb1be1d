/*
 * Pairs a method-channel reply with a provider that produces a value on demand.
 */
package results;

public final class ChannelResult {
    public final io.flutter.plugin.common.MethodChannel.Result reply;
    public final Provider provider;

    public ChannelResult(io.flutter.plugin.common.MethodChannel.Result reply, Provider provider) {
        this.reply = reply;
        this.provider = provider;
    }

    public interface Provider {
        Object value();
    }
}
