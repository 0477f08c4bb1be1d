/*
 * Message stream of strings where submit posts a token; pending is a volatile slot.
 */
package tokens;

public final class TokenSync extends pushmessages.MessageStream<String> {
    public volatile String pending;

    public void submit(String token) {
        post(token);
    }
}
