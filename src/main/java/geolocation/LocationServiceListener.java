/*
 * A callback told whether location services can be used.
 */
package geolocation;

public interface LocationServiceListener {
    void onLocationServiceResult(boolean usable);
}
