package location;

import android.location.Location;

public class LocationClient {
    public final int requestCode;
    public Object request;
    public boolean updating;
    public geolocation.PositionChangedCallback callback;

    public LocationClient(int requestCode, Object request) {
        this.requestCode = requestCode;
        this.request = request;
    }

    public void requestUpdates(Object request) {
        this.request = request;
        updating = true;
    }

    public void deliverLocation(Location location) {
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }
}
