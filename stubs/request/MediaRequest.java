// Stand-in for AndroidX's PickVisualMediaRequest: the media type to pick (null: images and videos).
package request;

public class MediaRequest {
    public contract.MediaPicker.MediaType mediaType;
}
