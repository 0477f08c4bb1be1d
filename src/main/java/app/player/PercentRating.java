/*
 * Rating that holds a percentage and can be rebuilt from a Bundle through its creator.
 */
package app.player;

import app.compat.ExtractorFactory;

public final class PercentRating extends Rating {
    public static final String FIELD_PERCENT = "1";

    public static final Bundleable.Creator CREATOR = new ExtractorFactory(10);

    public final float percent;

    public PercentRating() {
        // -1 marks the unrated state.
        this.percent = -1.0f;
    }

    public PercentRating(float percent) {
        this.percent = percent;
    }
}
