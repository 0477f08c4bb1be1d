package legacy;
public final class Util {
    public static final int sdkInt = util.Platform.SDK_INT;
}
