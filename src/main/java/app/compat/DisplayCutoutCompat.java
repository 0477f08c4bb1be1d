/*
 * Wraps a possibly null DisplayCutout in a value type whose equality, hash and text form all come
 * from the wrapped cutout. A nested holder of static methods forwards construction, bounding rects
 * and the four safe insets to DisplayCutout.
 */
package app.compat;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;
import java.util.Objects;

public final class DisplayCutoutCompat {

    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    /**
     * Two wrappers are equal when they hold equal cutouts or both hold null. Subclasses never
     * compare equal because the class check is exact.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || DisplayCutoutCompat.class != o.getClass()) {
            return false;
        } else {
            DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat) o;
            return Objects.equals(this.displayCutout, displayCutoutCompat.displayCutout);
        }
    }

    @Override public final int hashCode() {
        DisplayCutout displayCutout = this.displayCutout;
        // A null cutout hashes to 0, which keeps hashCode consistent with equals.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override public final String toString() {
        StringBuilder sb2 = new StringBuilder("DisplayCutoutCompat{");
        sb2.append(this.displayCutout);
        sb2.append("}");
        return sb2.toString();
    }

    /**
     * Static forwarders only. Each call passes straight through to DisplayCutout and keeps no
     * state.
     */
    public static final class DisplayCutoutApi {
        public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> list) {
            return new DisplayCutout(rect, list);
        }

        public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }
}
