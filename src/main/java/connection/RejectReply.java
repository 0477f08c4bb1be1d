package connection;

/** Geolocation's error callback under another name: an error code is the failure. */
public interface RejectReply extends geoerror.ErrorCallback {
    void onError(Failure failure);

    @Override
    default void onError(geolocation.ErrorCode errorCode) {
        onError((Failure) errorCode);
    }
}
