package errors;

public interface ErrorCallback extends geolocation.ErrorCallback {
}
