package player;

import com.google.android.gms.internal.measurement.c1_2;

public final class StarsRating extends MediaRating {
    public static final String KEY_MAX_STARS = "1";
    public static final String KEY_STAR_RATING = "2";

    public static final Restorable.Creator CREATOR = bundle -> {
        c1_2.k(bundle.getInt(KEY_RATING_TYPE, -1) == 2);
        int maxStars = bundle.getInt(KEY_MAX_STARS, 5);
        float starRating = bundle.getFloat(KEY_STAR_RATING, -1.0f);
        return starRating == -1.0f ? new StarsRating(maxStars) : new StarsRating(maxStars, starRating);
    };

    public final int maxStars;
    public final float starRating;

    public StarsRating(int maxStars) {
        c1_2.k(maxStars > 0);
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarsRating(int maxStars, float starRating) {
        c1_2.k(maxStars > 0);
        c1_2.k(starRating >= 0.0f && starRating <= maxStars);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
