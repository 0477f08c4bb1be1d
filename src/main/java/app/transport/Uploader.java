/*
 * Holds only Step, a critical-section interface taken from this app's guard.
 */
package app.transport;

public interface Uploader {
    interface Step<T> extends app.sync.Guard.CriticalSection<T> {
    }
}
