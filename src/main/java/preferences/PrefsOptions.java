/*
 * Options for each call, where a null file name selects the default preferences file.
 */
package preferences;

public final class PrefsOptions {
    public String fileName;
}
