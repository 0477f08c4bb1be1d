/*
 * geoerror.ErrorCallback under the geolocation package, with no added methods.
 */
package geolocation;

public interface ErrorCallback extends geoerror.ErrorCallback {
}
