/*
 * Declares syncIfNeeded, a single call to start syncing when work is pending.
 */
package topics;

public interface TopicSync {
    void syncIfNeeded();
}
