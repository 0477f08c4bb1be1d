/*
 * Asynchronous preferences API that stores a double using options given with each call.
 */
package preferences;

public interface AsyncPrefsApi {
    void setDouble(String key, double value, PrefsOptions options);
}
