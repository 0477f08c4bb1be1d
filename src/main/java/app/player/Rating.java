/*
 * Abstract bundleable base that only fixes the bundle key string for its type field.
 */
package app.player;

public abstract class Rating implements Bundleable {
    public static final String FIELD_TYPE = "0";
}
