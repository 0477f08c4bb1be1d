// Stand-in for Play services' LocationSettingsResult: the settings states (may be null).
package com.google.android.gms.location;

public final class LocationSettingsResult {
    public final LocationSettingsStates locationSettingsStates;

    public LocationSettingsResult(LocationSettingsStates states) {
        this.locationSettingsStates = states;
    }
}
