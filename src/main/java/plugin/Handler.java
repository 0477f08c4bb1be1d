/*
 * Single-method handler that answers a plugin request through its result object.
 */
package plugin;

public interface Handler {
    void handle(Messages.Request request, Messages.Result result);
}
