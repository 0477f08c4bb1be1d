/*
 * Percentage rating that is either unrated or holds a value from 0 to 100, and can be restored
 * from a bundle.
 */
package player;

import checks.Checks;

public final class PercentRating extends MediaRating {
    public static final String KEY_PERCENT = "1";

    public static final Restorable.Creator CREATOR = bundle -> {
        Checks.checkArgument(bundle.getInt(KEY_RATING_TYPE, -1) == 1);
        float percent = bundle.getFloat(KEY_PERCENT, -1.0f);
        // A stored -1 marks the rating as unrated and must go to the no-argument constructor,
        // because the other constructor requires a value in 0..100 and would reject -1.
        return percent == -1.0f ? new PercentRating() : new PercentRating(percent);
    };

    public final float percent;

    public PercentRating() {
        this.percent = -1.0f;
    }

    public PercentRating(float percent) {
        Checks.checkArgument(percent >= 0.0f && percent <= 100.0f);
        this.percent = percent;
    }
}
