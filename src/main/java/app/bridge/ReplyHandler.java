/*
 * Declares a sink that accepts one reply object.
 */
package app.bridge;

public interface ReplyHandler {
    void send(Object reply);
}
