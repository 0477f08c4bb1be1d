/*
 * A callback that receives a geolocation ErrorCode when an operation fails.
 */
package errors;

public interface ErrorCallback {
    void onError(geolocation.ErrorCode errorCode);
}
