/*
 * Listener interface with one no-argument callback, onReleased.
 */
package app.stats;
public interface StatsListener {
    void onReleased();
}
