/*
 * Immutable caption that keeps its text as a field and writes its full set of layout properties
 * once, at construction, into a private bundle. Callers fill a mutable Builder, call build, and
 * read copies of that bundle through toBundle. EMPTY is one shared caption with empty text and
 * every other builder default.
 */
package app.text;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import app.compat.ExtractorFactory;
import app.player.Bundleable;

public final class Caption implements Bundleable {
    /**
     * Seventeen short keys, one per stored property; any reader of these bundles must use exactly
     * the same key strings.
     */
    public static final String FIELD_TEXT = "0", FIELD_ALIGNMENT = "1", FIELD_MULTI_ROW_ALIGNMENT = "2",
            FIELD_BITMAP = "3", FIELD_LINE = "4", FIELD_LINE_TYPE = "5", FIELD_LINE_ANCHOR = "6", FIELD_POSITION = "7",
            FIELD_POSITION_ANCHOR = "8", FIELD_TEXT_SIZE_TYPE = "9", FIELD_TEXT_SIZE = "a", FIELD_SIZE = "b",
            FIELD_BITMAP_HEIGHT = "c", FIELD_WINDOW_COLOR = "d", FIELD_WINDOW_COLOR_SET = "e",
            FIELD_VERTICAL_TYPE = "f", FIELD_SHEAR = "g";
    public static final Bundleable.Creator CREATOR = new ExtractorFactory(20);
    public static final Caption EMPTY;
    static {
        // Built once at class load, so every use of EMPTY shares this single instance.
        Builder b = new Builder();
        b.text = "";
        EMPTY = b.build();
    }
    public final CharSequence text;
    private final Bundle bundle = new Bundle();

    /**
     * Every builder value is written, including defaults and a null bitmap or alignment, so each
     * bundle holds all seventeen keys.
     */
    private Caption(Builder b) {
        text = b.text;
        bundle.putCharSequence(FIELD_TEXT, b.text);
        bundle.putSerializable(FIELD_ALIGNMENT, b.alignment);
        bundle.putSerializable(FIELD_MULTI_ROW_ALIGNMENT, b.multiRowAlignment);
        bundle.putParcelable(FIELD_BITMAP, b.bitmap);
        bundle.putFloat(FIELD_LINE, b.line);
        bundle.putInt(FIELD_LINE_TYPE, b.lineType);
        bundle.putInt(FIELD_LINE_ANCHOR, b.lineAnchor);
        bundle.putFloat(FIELD_POSITION, b.position);
        bundle.putInt(FIELD_POSITION_ANCHOR, b.positionAnchor);
        bundle.putInt(FIELD_TEXT_SIZE_TYPE, b.textSizeType);
        bundle.putFloat(FIELD_TEXT_SIZE, b.textSize);
        bundle.putFloat(FIELD_SIZE, b.size);
        bundle.putFloat(FIELD_BITMAP_HEIGHT, b.bitmapHeight);
        bundle.putBoolean(FIELD_WINDOW_COLOR_SET, b.windowColorSet);
        bundle.putInt(FIELD_WINDOW_COLOR, b.windowColor);
        bundle.putInt(FIELD_VERTICAL_TYPE, b.verticalType);
        bundle.putFloat(FIELD_SHEAR, b.shear);
    }

    /**
     * Returns a shallow copy, so callers may add or remove keys without touching the stored
     * bundle, though values such as the bitmap stay shared.
     */
    public Bundle toBundle() {
        return new Bundle(bundle);
    }

    public static final class Builder {
        /**
         * Equals the most negative finite float; it is the initial value of every float field
         * except shear, which starts at 0.
         */
        private static final float U = -3.4028235E38f;
        public CharSequence text;
        public Bitmap bitmap;
        public Layout.Alignment alignment, multiRowAlignment;
        public float line = U, position = U, textSize = U, size = U, bitmapHeight = U, shear;
        /**
         * Every int field starts at Integer.MIN_VALUE except windowColor, which starts at
         * 0xFF000000 while windowColorSet starts false.
         */
        public int lineType = Integer.MIN_VALUE, lineAnchor = Integer.MIN_VALUE, positionAnchor = Integer.MIN_VALUE,
                textSizeType = Integer.MIN_VALUE, verticalType = Integer.MIN_VALUE, windowColor = 0xFF000000;
        public boolean windowColorSet;

        /**
         * The builder stays usable; each build snapshots its current values into a new caption, so
         * later builder edits do not reach earlier captions.
         */
        public Caption build() {
            return new Caption(this);
        }
    }
}
