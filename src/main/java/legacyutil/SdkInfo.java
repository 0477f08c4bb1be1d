package legacyutil;

import android.os.Build;

public final class SdkInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
