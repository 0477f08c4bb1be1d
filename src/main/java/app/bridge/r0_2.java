package app.bridge;
public final class r0_2 {
    public interface a_2<T> extends util.Consumer<T> {
    }
}
