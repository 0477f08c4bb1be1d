/*
 * Rating that tells an unrated state apart from a rated yes/no value, and can be rebuilt from a
 * Bundle through its creator.
 */
package app.player;

import app.compat.ExtractorFactory;

public final class BinaryRating extends Rating {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_VALUE = "2";

    public static final Bundleable.Creator CREATOR = new ExtractorFactory(9);

    public final boolean rated;
    public final boolean value;

    /**
     * In the unrated state both flags are false, so value means something only when rated is true.
     */
    public BinaryRating() {
        this.rated = false;
        this.value = false;
    }

    public BinaryRating(boolean value) {
        this.rated = true;
        this.value = value;
    }
}
