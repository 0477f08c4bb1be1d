/*
 * Heart rating that is either unrated or rated with a heart flag, with a creator that rebuilds it
 * from a Bundle.
 */
package player;

import checks.Checks;

public final class HeartsRating extends MediaRating {
    public static final String KEY_RATED = "1";
    public static final String KEY_IS_HEART = "2";

    public static final Restorable.Creator CREATOR = bundle -> {
        // Rejects any bundle whose rating type is not 0; a missing type reads as -1 and also
        // fails.
        Checks.checkArgument(bundle.getInt(KEY_RATING_TYPE, -1) == 0);
        // The rating is unrated when KEY_RATED is absent or false, and KEY_IS_HEART is then
        // ignored.
        return bundle.getBoolean(KEY_RATED, false)
                ? new HeartsRating(bundle.getBoolean(KEY_IS_HEART, false)) : new HeartsRating();
    };

    public final boolean rated;
    public final boolean isHeart;

    public HeartsRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartsRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}
