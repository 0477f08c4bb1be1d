// Stand-in for Play services' Status: a status code (x) and an optional resolution intent (z).
package com.google.android.gms.common.api;

public final class Status {
    public final int x;
    public final android.app.PendingIntent z;

    public Status(int code, android.app.PendingIntent resolution) {
        x = code;
        z = resolution;
    }
}
