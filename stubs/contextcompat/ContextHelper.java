// Stand-in for AndroidX ContextCompat.checkSelfPermission: 0 when granted, -1 when denied.
package contextcompat;

import android.os.Process;

public final class ContextHelper {
    public static int checkSelfPermission(android.content.Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
