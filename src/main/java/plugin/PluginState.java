package plugin;

public final class PluginState {
    public static final java.util.Random RANDOM = new java.util.Random();
}
