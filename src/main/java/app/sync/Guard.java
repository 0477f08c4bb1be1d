/*
 * Re-exports the synchronization guard and its critical-section interface under this package.
 */
package app.sync;

public interface Guard extends synchronization.Guard {
    interface CriticalSection<T> extends synchronization.Guard.CriticalSection<T> {
    }
}
