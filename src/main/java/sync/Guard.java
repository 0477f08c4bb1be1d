/*
 * Adds two named sub-interfaces of CriticalSection, Section and Block, with no extra members.
 */
package sync;

public interface Guard extends synchronization.Guard {
    interface Section<T> extends synchronization.Guard.CriticalSection<T> {
    }

    interface Block<T> extends synchronization.Guard.CriticalSection<T> {
    }
}
