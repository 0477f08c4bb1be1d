// Stand-in for Play services' Task: the one task implementation.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class Task<T> implements PendingResult<T>, app.tasks.TaskResult<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public final synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public final synchronized boolean isSuccessful() {
        // This stub has no cancelled state. Play services' Task also returns false here when the
        // task was cancelled.
        return complete && exception == null;
    }

    @Override
    public final synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new TaskFailedException(exception);
        }
        return result;
    }

    @Override
    public final synchronized Exception getException() {
        return exception;
    }

    public final boolean finish(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
        }
        for (Runnable callback : pending) {
            callback.run();
        }
        return true;
    }

    /**
     * Callbacks run inline on the thread that finishes or adds them. Play services runs listeners
     * and continuations added without an executor on the main thread.
     */
    private void whenComplete(Runnable callback) {
        synchronized (this) {
            if (!complete) {
                pending.add(callback);
                return;
            }
        }
        callback.run();
    }

    public final Task<T> addOnCompleteListener(CompleteListener<? super T> listener) {
        whenComplete(() -> ((CompleteListener) listener).onComplete(this));
        return this;
    }

    public final Task<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public final Task<T> addOnFailureListener(FailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public final <R> Task<R> continueWith(Continuation<? super T, R> continuation) {
        Completer<R> next = new Completer<>();
        whenComplete(() -> {
            try {
                next.complete((R) ((Continuation) continuation).then(this));
            } catch (TaskFailedException e) {
                next.fail((Exception) e.getCause());
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next.task;
    }

    public final <R> Task<R> onSuccessTask(SuccessContinuation<? super T, R> continuation) {
        Completer<R> next = new Completer<>();
        whenComplete(() -> {
            try {
                if (exception != null) {
                    throw exception;
                }
                continuation.then(result).addOnCompleteListener(done -> next.task.finish(done.result, done.exception));
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next.task;
    }
}
