// Stand-in for Play services' LocationSettingsResponse: result holds the settings result.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    public final Object result;

    public LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }
}
