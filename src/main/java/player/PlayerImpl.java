package player;
public class PlayerImpl extends PlayerCore {
    public static final int DEFAULT_MODE = 0;
    public static final int INIT_MARKER = 1;
}
