/*
 * Declares a single callback that tells implementers, with no arguments, that something happened.
 */
package analytics;
public interface AnalyticsListener {
    void onNotified();
}
