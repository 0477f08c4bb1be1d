/*
 * Receives the Android locations that a location client passes on after each update.
 */
package geolocation;

public interface PositionChangedCallback {
    void onLocationChanged(android.location.Location location);
}
