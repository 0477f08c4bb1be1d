/*
 * Exposes location.LocationClient in this package with the same constructor.
 */
package locator;

public class LocationClient extends location.LocationClient {
    public LocationClient(int requestCode, Object request, android.app.Activity activity) {
        super(requestCode, request, activity);
    }
}
