package cb;

public final class d_2 {
    public static java.util.List<Object> j(Throwable exception) {
        return pigeon.ErrorLists.wrap(exception);
    }
}
