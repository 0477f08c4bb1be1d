/*
 * Wraps one request to the fused location provider and forwards its fixes to a callback. start
 * checks the location settings first and requests updates only if the check succeeds; a failure
 * goes to a RuntimeCallbacks handler with the error callback. Each fix that reaches
 * onLocationChanged is passed on through deliverLocation, and stop removes this listener.
 */
package location;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.location.LocationServices;

/** A position request on the fused location device: its locations go to callback until stopped. */
public class LocationClient implements LocationListener {
    public final int requestCode;
    public Object request;
    public geolocation.PositionChangedCallback callback;
    private final Activity activity;

    public LocationClient(int requestCode, Object request, Activity activity) {
        this.requestCode = requestCode;
        this.request = request;
        this.activity = activity;
    }

    /** Requests updates once the location settings allow them; a settings failure goes to RuntimeCallbacks. */
    public void start(errors.ErrorCallback errorCallback) {
        // Runnable::run as the executor runs the success listener on whichever thread completes
        // the settings task.
        LocationServices.getSettingsClient(activity).checkLocationSettings(true)
                .addOnSuccessListener(Runnable::run, response -> requestUpdates(request))
                .addOnFailureListener(new app.media.RuntimeCallbacks(this, activity, errorCallback));
    }

    public void requestUpdates(Object request) {
        // Replaces the stored request, so a later start or requestUpdates call uses the newest
        // one.
        this.request = request;
        LocationServices.getFusedLocationProviderClient(activity).requestLocationUpdates(this);
    }

    public void stop() {
        LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        deliverLocation(location);
    }

    public void deliverLocation(Location location) {
        // Fixes that arrive before a callback is set are dropped, not buffered.
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }
}
