/*
 * Replies by putting the result at the front of the given list and sending that list.
 */
package localauth;

import java.util.ArrayList;

public class AuthReply {
    private final ArrayList<Object> list;
    private final messaging.Reply reply;

    @SuppressWarnings("unchecked")
    public AuthReply(ArrayList list, messaging.Reply reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Object result) {
        // Inserting at index 0 shifts any existing entries right, so the result is always element
        // 0.
        list.add(0, result);
        reply.reply(list);
    }
}
