/*
 * Transport backend contract: decorate one internal event, and send a batch, which may fail with
 * IOException.
 */
package backend;

public interface Backend {
    transport.DecoratedEvent decorate(transport.InternalEvent event);

    long send(java.util.List<transport.Event> batch) throws java.io.IOException;
}
