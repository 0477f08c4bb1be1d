package geoerror;

public interface ErrorCallback extends geolocation.ErrorCallback {
}
