/*
 * Turns the reply from a Dart callback channel into a VoidResult. A reply that is not a list
 * becomes a connection error naming the channel. A list of more than one element becomes a
 * FlutterError built from its first three elements, and any other list counts as success.
 */
package mapplugin;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

public class ChannelReply implements BasicMessageChannel.Reply<Object> {
    public final Messages.VoidResult result;
    public final String channelName;

    public ChannelReply(Messages.VoidResult result, String channelName, int kind) {
        this.result = result;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object response) {
        if (!(response instanceof List)) {
            result.error(Messages.createConnectionError(channelName));
            return;
        }
        List<?> list = (List<?>) response;
        // A one-element reply such as [null] counts as success.
        if (list.size() > 1) result.error(new Messages.FlutterError((String) list.get(0), (String) list.get(1), list.get(2)));
        else result.success();
    }
}
