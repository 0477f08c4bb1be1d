// Stand-in for AndroidX's PickVisualMedia contract: builds the intent that picks one image or video.
package contract;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

public class MediaPicker {
    public static class MediaType {
        public final String mimeType;

        MediaType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    public static final class ImagesOnly extends MediaType {
        public static final ImagesOnly INSTANCE = new ImagesOnly();

        private ImagesOnly() {
            super("image/*");
        }
    }

    public static final MediaType VIDEO_ONLY = new MediaType("video/*");

    public Intent createIntent(Context context, request.MediaRequest input) {
        // The photo picker is used only from API 33 here; AndroidX also uses it earlier where SDK
        // extensions provide it.
        return new Intent(Build.VERSION.SDK_INT >= 33 ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_OPEN_DOCUMENT)
                .setType(input.mediaType == null ? "*/*" : input.mediaType.mimeType);
    }
}
