package l5;

import android.location.Location;

public interface p_2 extends geolocation.PositionChangedCallback {
    void d(Location location);

    @Override
    default void onLocationChanged(Location location) {
        d(location);
    }
}
