// Stand-in for Play services' Status: a status code and an optional resolution intent.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final android.app.PendingIntent resolution;

    public Status(int code, android.app.PendingIntent resolution) {
        statusCode = code;
        this.resolution = resolution;
    }
}
