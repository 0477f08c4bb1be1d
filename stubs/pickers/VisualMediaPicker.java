// Stand-in for AndroidX's PickVisualMedia contract under the name MultiCallback uses.
package pickers;

public class VisualMediaPicker extends contract.MediaPicker {
    public static final class MediaKind {
        public static final MediaType videoOnly = VIDEO_ONLY;
    }
}
