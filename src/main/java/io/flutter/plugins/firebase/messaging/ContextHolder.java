package io.flutter.plugins.firebase.messaging;

import android.content.Context;

/** The application context the messaging plugin was attached with. */
public final class ContextHolder {
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
