/*
 * errors.ErrorCallback declared again in geoerror, with no added methods.
 */
package geoerror;

public interface ErrorCallback extends errors.ErrorCallback {
}
