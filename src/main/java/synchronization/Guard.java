/*
 * Runs a CriticalSection through runCriticalSection and returns whatever its execute produces.
 */
package synchronization;

public interface Guard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> section);
}
