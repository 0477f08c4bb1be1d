/*
 * A mapsplugin-package subclass of mapplugin.ChannelReply that adds no behaviour.
 */
package mapsplugin;

import mapplugin.Messages;

public final class ChannelReply extends mapplugin.ChannelReply {
    public ChannelReply(Messages.VoidResult result, String channelName, int kind) {
        super(result, channelName, kind);
    }
}
