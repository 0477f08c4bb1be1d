package geolocation;

public interface ErrorCallback {
    void onError(ErrorCode errorCode);
}
