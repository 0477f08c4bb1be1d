// Stand-in for Play services' LocationSettingsResult: y holds the states (may be null).
package m9;

public final class f_2 {
    public final g_2 y;

    public f_2(g_2 states) {
        this.y = states;
    }
}
