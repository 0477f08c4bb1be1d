/*
 * Turns a Location into the map sent to Flutter. latitude, longitude, timestamp and is_mocked are
 * always set; altitude, accuracy, heading and speed are set only when the location has them.
 */
package geolocation;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

public final class LocationMapper {
    public static Map<String, Object> toMap(Location location) {
        // A missing location maps to null, not to an empty map.
        if (location == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("timestamp", location.getTime());
        map.put("is_mocked", location.isFromMockProvider());
        if (location.hasAltitude()) {
            map.put("altitude", location.getAltitude());
        }
        if (location.hasAccuracy()) {
            // Float readings are widened to double, so every optional reading is a double.
            map.put("accuracy", (double) location.getAccuracy());
        }
        if (location.hasBearing()) {
            map.put("heading", (double) location.getBearing());
        }
        if (location.hasSpeed()) {
            map.put("speed", (double) location.getSpeed());
        }
        return map;
    }
}
