package mediautil;
public final class DeviceInfo {
    public static final int SDK_LEVEL = util.Platform.SDK_INT;
}
