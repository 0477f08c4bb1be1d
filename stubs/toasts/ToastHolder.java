// Stand-in for a library toast holder that shows its toast on the main thread.
package toasts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastHolder {
    public Toast toast;

    public void show(Context context, CharSequence text, int duration) {
        toast = Toast.makeText(context, text, duration);
        new Handler(Looper.getMainLooper()).post(new app.tasks.CallbackRunnable(13, this));
    }
}
