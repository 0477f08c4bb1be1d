/*
 * Wraps a nullable Boolean enabled state; WakelockPlusPlugin.isEnabled returns one.
 */
package unnamed;

public final class StatusMessage {
    public final Boolean enabled;

    public StatusMessage(Boolean enabled) {
        this.enabled = enabled;
    }
}
