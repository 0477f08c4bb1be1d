/*
 * Star rating with a positive maximum and either no value or a value between 0 and that maximum,
 * and it can be restored from a bundle.
 */
package player;

import checks.Checks;

public final class StarsRating extends MediaRating {
    public static final String KEY_MAX_STARS = "1";
    public static final String KEY_STAR_RATING = "2";

    public static final Restorable.Creator CREATOR = bundle -> {
        Checks.checkArgument(bundle.getInt(KEY_RATING_TYPE, -1) == 2);
        // A bundle with no maximum falls back to 5 stars.
        int maxStars = bundle.getInt(KEY_MAX_STARS, 5);
        float starRating = bundle.getFloat(KEY_STAR_RATING, -1.0f);
        // A stored -1 means unrated and must skip the two-argument constructor; with a maximum of
        // 5, a value of 3.5 is kept, while 6 fails the range check.
        return starRating == -1.0f ? new StarsRating(maxStars) : new StarsRating(maxStars, starRating);
    };

    public final int maxStars;
    public final float starRating;

    public StarsRating(int maxStars) {
        Checks.checkArgument(maxStars > 0);
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarsRating(int maxStars, float starRating) {
        Checks.checkArgument(maxStars > 0);
        Checks.checkArgument(starRating >= 0.0f && starRating <= maxStars);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
