// Stand-in for Play services' fused location provider (the location device): it knows only the locations a
// caller gives it; with none, the last location fails and listeners hear nothing.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

public final class FusedLocationProviderClient {
    private final List<LocationListener> listeners = new ArrayList<>();
    private Location latest;

    /** A caller gives the device a location: it becomes the latest and reaches every listener. */
    public void setMockLocation(Location location) {
        latest = location;
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    public tasks.Task<Location> getLastLocation() {
        tasks.Completer<Location> last = new tasks.Completer<>();
        if (latest == null) {
            last.fail(new IllegalStateException("No location given"));
        } else {
            last.trySetResult(latest);
        }
        return last.task;
    }

    /** The listener hears the latest location at once, if there is one, then each new one. */
    public void requestLocationUpdates(LocationListener listener) {
        listeners.add(listener);
        if (latest != null) {
            listener.onLocationChanged(latest);
        }
    }

    public void removeLocationUpdates(LocationListener listener) {
        listeners.remove(listener);
    }
}
