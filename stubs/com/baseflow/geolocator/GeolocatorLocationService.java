// Stand-in for the geolocator plugin's foreground location service.
package com.baseflow.geolocator;

public class GeolocatorLocationService extends android.app.Service {
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
