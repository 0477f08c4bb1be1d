/*
 * Re-exports the geolocation locationServicesDisabled constant under the errors package.
 */
package errors;

public final class ErrorCode {
    public static final geolocation.ErrorCode locationServicesDisabled = geolocation.ErrorCode.locationServicesDisabled;
}
