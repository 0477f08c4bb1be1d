/*
 * Declares two getters: an Object handle and a SourceTimeline from getSettings.
 */
package app.bridge;

public interface ResultProvider {
    Object getHandle();

    media.SourceTimeline getSettings();
}
