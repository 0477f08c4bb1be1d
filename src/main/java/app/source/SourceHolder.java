/*
 * Holds only the Caller callback type, which applies one action to a listener object.
 */
package app.source;

public final class SourceHolder {
    public interface Caller {
        void invoke(Object listener);
    }
}
