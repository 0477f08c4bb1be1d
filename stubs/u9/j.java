// Stand-in for Play services' TaskCompletionSource under its obfuscated name u9.j: field a is the task.
package u9;

public class j<T> extends tasks.Completer<T> {
    public final x_2<T> a = task;

    public boolean d(T value) {
        return task.finish(value, null);
    }
}
