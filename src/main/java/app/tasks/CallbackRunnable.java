/*
 * Wraps one of several deferred actions in a Runnable. The constructor stores an integer selector
 * and a target object. `run` switches on the selector, casts the target to the type that branch
 * expects and makes one call on it. The creator must pair the selector with a matching target,
 * because a mismatch surfaces as a ClassCastException only when `run` executes. Any selector
 * without its own case falls through to the toast branch. Between runs, the only state kept is in
 * the two final fields.
 */
package app.tasks;

import android.widget.Toast;

import androidx.activity.ComponentActivity;

import callbacks.Callback;

import codec.CountdownState;

import completion.Completer;

import fonts.PrefetchTask;

import hosting.Host;
import hosting.Host.HostListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import layout.Result;

import lists.EmptyItems;

import results.ChannelResult;

import sqlite.SqfliteDatabase;

import streams.StreamPeriod;
import streams.TrackLoader;

import toasts.ToastHolder;

import webview.Dispatcher;

import work.QueuedTask;

public final class CallbackRunnable implements Runnable {
    /**
     * Chooses the branch taken by `run`; it is fixed at construction.
     */
    public final int id;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ComponentActivity onBackPressedDispatcher = (ComponentActivity) this.target;
                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "this$0");
                // Runs the activity's back-press handling but swallows two known failures, matched
                // by their exact message text. These are the IllegalStateException raised after
                // instance state has been saved and the NullPointerException about a null fragment
                // host handler. Any other exception of those types, or one with a different
                // message, is rethrown.
                try {
                    ComponentActivity.access$onBackPressed$s1027565324(onBackPressedDispatcher);
                    return;
                } catch (IllegalStateException e) {
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException nullPointer) {
                    if (Intrinsics.areEqual(nullPointer.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw nullPointer;
                }
            case 1:
                ((StreamPeriod.LoaderListener) ((TrackLoader.Listener) this.target)).onReady();
                return;
            case 2:
                CountdownState countdownState = (CountdownState) this.target;
                // Counts down under the state's lock, and does nothing once `shutDown` is set. For
                // example, `pendingCount` 2 becomes 1 and nothing more happens. A count of 1
                // becomes 0 and `finish` runs. A count of 0 becomes -1 and the state fails with
                // IllegalStateException, so one run too many is reported rather than ignored.
                synchronized (countdownState.lock) {
                    if (countdownState.shutDown) {
                        return;
                    }
                    long remaining = countdownState.pendingCount - 1;
                    countdownState.pendingCount = remaining;
                    if (remaining <= 0) {
                        if (remaining < 0) {
                            countdownState.fail(new IllegalStateException());
                            return;
                        } else {
                            countdownState.finish();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 3:
                Callback callback = (Callback) this.target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Answers the callback with a Result that wraps the shared empty-items instance.
                callback.accept(new Result(EmptyItems.INSTANCE));
                return;
            case 4:
                TrackLoader player = (TrackLoader) this.target;
                player.prepare();
                return;
            case 6:
                // The scheduled flag is reset before `process` is called, so it is already false
                // while `process` runs.
                Host host = ((HostListener) this.target).outer;
                host.scheduled = false;
                host.process();
                return;
            case 7:
                MethodChannel.Result reply = (MethodChannel.Result) this.target;
                // Replies success with a new empty map.
                reply.success(new HashMap());
                return;
            case 8:
                SqfliteDatabase database = (SqfliteDatabase) this.target;
                while (true) {
                    ArrayList queue = database.pendingTasks;
                    // Drains from the head until the queue is empty or a transaction starts; once
                    // one has, remaining tasks stay queued.
                    if (queue.isEmpty() || database.currentTransactionId != null) {
                        return;
                    }
                    ((QueuedTask) queue.get(0)).action.run();
                    queue.remove(0);
                }
            case 9:
                ChannelResult channelResult = (ChannelResult) this.target;
                // The provider is read when this runs, not when the task was built, and its value
                // is sent as the success reply.
                channelResult.reply.success(channelResult.provider.value());
                return;
            case 10:
                ((PrefetchTask) this.target).loader.jni.prefetchDefaultFontManager();
                return;
            case 11:
                ((Completer) this.target).complete(null);
                return;
            case 12:
                Dispatcher.dispatch((Dispatcher) this.target);
                return;
            default:
                // Every selector without its own case lands here; a null toast is skipped
                // silently.
                ToastHolder toastHolder = (ToastHolder) this.target;
                Intrinsics.checkNotNullParameter(toastHolder, "this$0");
                Toast toast = toastHolder.toast;
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
        }
    }

    public CallbackRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
