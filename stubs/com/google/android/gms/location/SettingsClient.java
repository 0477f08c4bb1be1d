// Stand-in for Play services' SettingsClient: reports the location settings states a caller gives it. A check
// that needs location fails when no given state has a usable provider: with the status a caller gives it (a
// resolvable one if it carries a resolution), or else Play's plain ERROR status (13).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class SettingsClient {
    public LocationSettingsStates states;
    public Status failure;

    public tasks.Task<LocationSettingsResponse> checkLocationSettings(boolean locationNeeded) {
        tasks.Completer<LocationSettingsResponse> check = new tasks.Completer<>();
        if (!locationNeeded || states != null && (states.gpsUsable || states.networkLocationUsable)) {
            check.trySetResult(new LocationSettingsResponse(new LocationSettingsResult(states)));
        } else {
            Status status = failure != null ? failure : new Status(13, null);
            check.fail(status.resolution != null ? new api.ResolvableFailure(status) : new api.ApiFailure(status));
        }
        return check.task;
    }
}
