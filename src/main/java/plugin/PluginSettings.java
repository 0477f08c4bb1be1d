/*
 * Global verbose flag, declared volatile so that a change is seen by every thread.
 */
package plugin;

public final class PluginSettings {
    public static volatile boolean verbose;
}
