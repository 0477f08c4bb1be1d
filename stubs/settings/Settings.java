// Stand-in for the image compression plugin's settings: whether debug output is on.
package settings;

public final class Settings {
    public static boolean debug;
}
