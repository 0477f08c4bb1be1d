/*
 * Declares a listener that is told only when something is released.
 */
package app.analytics;
public interface AnalyticsListener {
    void onReleased();
}
