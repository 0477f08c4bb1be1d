// Stand-in for Firebase Messaging's Metadata: the app version that tokens are tied to.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public String getAppVersionCode() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
