// Stand-in for AndroidX's ProfileInstallerInitializer: schedules the profile write.
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public Result create(Context context) {
        // Posts at once, unlike AndroidX, which waits for a frame and a delay.
        new Handler(Looper.getMainLooper()).post(new app.tasks.MessageRunnable(this, 7, context.getApplicationContext()));
        return new Result();
    }

    public static final class Result {
    }

    public static final class Handler28 {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
