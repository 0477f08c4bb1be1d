// Stand-in for AndroidX's PickVisualMediaRequest under the name MultiCallback uses (mediaKind = mediaType).
package requests;

import contract.MediaPicker;

public class PickRequest extends request.MediaRequest {
    public MediaPicker.MediaType getMediaKind() {
        return mediaType;
    }

    public void setMediaKind(MediaPicker.MediaType kind) {
        mediaType = kind;
    }
}
