/*
 * A ChannelReply subtype that adds nothing and passes its arguments through.
 */
package mapplugin;

public final class PolylineReply extends ChannelReply {
    public PolylineReply(Messages.VoidResult result, String channelName, int kind) {
        super(result, channelName, kind);
    }
}
