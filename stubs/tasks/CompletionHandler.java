// Stand-in for a Play services callback that takes the value an operation produced.
package tasks;

public interface CompletionHandler {
    void onResult(Object result);
}
