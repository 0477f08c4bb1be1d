// Stand-in for AndroidX's PickMultipleVisualMedia contract: picks up to maxItems images or videos.
package contract;

import android.content.Context;
import android.content.Intent;

public class MultiMediaPicker extends MediaPicker {
    public final int maxItems;

    public MultiMediaPicker(int maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public Intent createIntent(Context context, request.MediaRequest input) {
        return super.createIntent(context, input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .putExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
    }
}
