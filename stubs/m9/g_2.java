// Stand-in for Play services' LocationSettingsStates: x = GPS usable, y = network location usable.
package m9;

public final class g_2 {
    public final boolean x;
    public final boolean y;

    public g_2(boolean gpsUsable, boolean networkUsable) {
        this.x = gpsUsable;
        this.y = networkUsable;
    }
}
