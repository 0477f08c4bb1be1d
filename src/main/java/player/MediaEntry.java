/*
 * Groups media item settings that can be restored from a Bundle: live playback offsets and speed
 * bounds, and clipping bounds built through a mutable builder. Each settings class declares string
 * keys "0" to "4", one per field, and a static CREATOR. ClipProperties reuses ClipConfig's fields
 * and builder unchanged.
 */
package player;
public final class MediaEntry {
    public static final class LiveSettings implements BundleValue {
        public static final String KEY_TARGET_OFFSET = "0", KEY_MIN_OFFSET = "1", KEY_MAX_OFFSET = "2",
                KEY_MIN_SPEED = "3", KEY_MAX_SPEED = "4";
        public static final BundleValue.Creator CREATOR = new app.media.TimedExtractorFactory(6);
        /**
         * Values are stored exactly as passed, and the constructor checks no ranges or ordering.
         */
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;
        public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }
    public static class ClipConfig implements BundleValue {
        public static final String KEY_START = "0", KEY_END = "1", KEY_LIVE_RELATIVE = "2", KEY_DEFAULT_RELATIVE = "3",
                KEY_KEY_FRAME_ALIGNED = "4";
        /**
         * DEFAULT takes the builder's initial values: start 0, end Long.MIN_VALUE and all flags
         * false.
         */
        public static final ClipConfig DEFAULT = new ClipConfig(new Builder());
        public static final BundleValue.Creator CREATOR = new app.media.ExtractorFactory(3);
        public final long start;
        public final long end;
        public final boolean liveRelative;
        public final boolean defaultRelative;
        public final boolean keyFrameAligned;
        /**
         * Copies the builder's fields, so later changes to the builder do not affect this
         * instance.
         */
        public ClipConfig(Builder builder) {
            start = builder.start;
            end = builder.end;
            liveRelative = builder.liveRelative;
            defaultRelative = builder.defaultRelative;
            keyFrameAligned = builder.keyFrameAligned;
        }
        /**
         * Set the public fields, then pass the builder to ClipConfig or ClipProperties. One
         * builder can produce several instances with different values.
         */
        public static final class Builder {
            public long start;
            /**
             * An unset end stays Long.MIN_VALUE, unlike start, which starts at 0.
             */
            public long end = Long.MIN_VALUE;
            public boolean liveRelative;
            public boolean defaultRelative;
            public boolean keyFrameAligned;
        }
    }
    /**
     * Built from a builder exactly as ClipConfig is and adds no fields.
     */
    public static final class ClipProperties extends ClipConfig {
        public ClipProperties(ClipConfig.Builder builder) {
            super(builder);
        }
    }
}
