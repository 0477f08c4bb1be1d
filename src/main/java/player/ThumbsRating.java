/*
 * Thumbs up or thumbs down rating that also records whether any rating was given.
 */
package player;

import app.compat.MultiRoleHandler;

public final class ThumbsRating extends MediaRating {
    public static final String KEY_RATED = "1";
    public static final String KEY_IS_THUMBS_UP = "2";

    public static final Restorable.Creator CREATOR = new MultiRoleHandler(11);

    /**
     * When rated is false, isThumbsUp is always false and carries no meaning.
     */
    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbsRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ThumbsRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
