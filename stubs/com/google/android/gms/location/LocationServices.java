// Stand-in for Play services' LocationServices: each app's fused location device and settings client.
package com.google.android.gms.location;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class LocationServices {
    private static final Map<Context, Object[]> CLIENTS = new WeakHashMap<>();

    /**
     * Kept per application context here; Play services builds a new client each call.
     */
    private static Object[] clients(Context context) {
        return CLIENTS.computeIfAbsent(context.getApplicationContext(),
                app -> new Object[] {new FusedLocationProviderClient(), new SettingsClient()});
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) clients(context)[0];
    }

    public static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) clients(context)[1];
    }
}
