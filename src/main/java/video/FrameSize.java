/*
 * Immutable description of a video frame: width, height, rotation and pixel ratio. It implements
 * Restorable and exposes a shared CREATOR.
 */
package video;

import app.compat.MultiRoleHandler;
import player.Restorable;

public final class FrameSize implements Restorable {
    /**
     * Key strings "0" to "3", one per field, in the same order as the fields are declared.
     */
    public static final String KEY_WIDTH = "0";
    public static final String KEY_HEIGHT = "1";
    public static final String KEY_ROTATION = "2";
    public static final String KEY_PIXEL_RATIO = "3";

    public static final Restorable.Creator CREATOR = new MultiRoleHandler(12);

    public final int width;
    public final int height;
    public final int rotation;
    public final float pixelRatio;

    public FrameSize(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }
}
