// Stand-in for Play services' Tasks.forResult.
package tasks;

public final class Results {
    public static <T> ResultTask<T> forValue(T value) {
        Completer<T> completer = new Completer<>();
        completer.complete(value);
        return completer.task;
    }
}
