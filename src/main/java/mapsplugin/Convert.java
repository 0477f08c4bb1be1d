/*
 * Subclass of MapConverters that adds nothing; its static converters are reachable through it.
 */
package mapsplugin;

public final class Convert extends mapplugin.MapConverters {
}
