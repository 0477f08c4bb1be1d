/*
 * Abstract base for media ratings, sharing the bundle key that records which kind of rating is
 * stored.
 */
package player;

import app.compat.MultiRoleHandler;

public abstract class MediaRating implements Restorable {
    public static final String KEY_RATING_TYPE = "0";

    public static final Restorable.Creator CREATOR = new MultiRoleHandler(10);
}
