/*
 * A ChannelReply subtype that adds nothing and passes its arguments through.
 */
package mapplugin;

public final class TapReply extends ChannelReply {
    public TapReply(Messages.VoidResult result, String channelName, int kind) {
        super(result, channelName, kind);
    }
}
