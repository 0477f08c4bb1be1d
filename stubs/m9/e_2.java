// Stand-in for Play services' LocationSettingsResponse: a holds the settings result.
package m9;

public final class e_2 {
    public final Object a;

    public e_2(f_2 result) {
        this.a = result;
    }
}
