/*
 * Wraps a result list and a reply sink; fail passes any throwable to the inherited error path.
 */
package imagepicker;

public class PickerReply extends picker.ResultReply {
    public PickerReply(java.util.ArrayList list, channels.ReplySink reply) {
        super(list, reply);
    }

    public void fail(Throwable error) {
        error(error);
    }
}
