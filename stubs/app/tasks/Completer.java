// Stand-in for Play services' TaskCompletionSource under the name app.tasks.Completer.
package app.tasks;

public class Completer<T> extends tasks.Completer<T> {
}
