package locator;

public class LocationClient extends location.LocationClient {
    public LocationClient(int requestCode, Object request) {
        super(requestCode, request);
    }
}
