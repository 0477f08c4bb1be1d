/*
 * Final track selector subclass that adds nothing to the base selector.
 */
package selection;

public final class Selector extends TrackSelector {
}
