// Stand-in for AndroidX ProfileInstaller's background write: notes the app's last update time.
package background;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ContextTask implements Runnable {
    public final Context context;

    /**
     * Ignores kind and writes only the time note, not a profile.
     */
    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        File note = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(note))) {
            out.writeLong(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (Exception e) {
            note.delete();
        }
    }
}
