package loading;
public class SourcePeriod {
    public static final java.util.Map<String, String> DEFAULT_HEADERS = java.util.Collections.singletonMap("Icy-MetaData", "1");
    public interface Callback {
        void onPrepared(SourcePeriod period);
    }
    private final Callback callback;
    public boolean prepared;
    public SourcePeriod(Callback callback) {
        this.callback = callback;
    }
    public void onPrepared() {
        if (!prepared) {
            prepared = true;
            callback.onPrepared(this);
        }
    }
}
