/*
 * Geolocation failures, each with a code and a human-readable description.
 */
package geolocation;

public enum ErrorCode implements connection.Failure {
    errorWhileAcquiringPosition("ERROR_WHILE_ACQUIRING_POSITION",
            "An unexpected error occurred while trying to acquire the device's position."),
    locationServicesDisabled("LOCATION_SERVICES_DISABLED",
            "Location services are disabled. To receive location updates the location services should be enabled.");

    private final String code;
    private final String description;

    ErrorCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String toDescription() {
        return description;
    }

    @Override
    public String detail() {
        return description;
    }

    /**
     * toString gives the code, such as LOCATION_SERVICES_DISABLED, which GeolocatorPlugin sends as
     * the stream's error code; detail and toDescription both give the description.
     */
    @Override
    public String toString() {
        return code;
    }
}
