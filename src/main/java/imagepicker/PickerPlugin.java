package imagepicker;

public class PickerPlugin extends picker.PickerPlugin implements PickerMessages.PickerApi {
    public PickerDelegate currentDelegate() {
        return (PickerDelegate) getDelegate();
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, PickerPlugin api) {
        hostapi.HostMessages.bind(messenger, picker.Messages.CODEC, "image_picker_android.ImagePickerApi.",
                "pickImages", new app.bridge.TaggedHandler(14, api), "pickVideos", new app.bridge.MultiCallback(13, api));
    }
}
