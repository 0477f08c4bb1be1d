/*
 * Re-exports errorWhileAcquiringPosition from geolocation.ErrorCode under the geoerror package.
 */
package geoerror;

public final class ErrorCodes {
    public static final geolocation.ErrorCode errorWhileAcquiringPosition =
            geolocation.ErrorCode.errorWhileAcquiringPosition;
}
