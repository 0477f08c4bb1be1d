/*
 * Dispatches deferred calls that need two objects. `run` switches on the integer selector, casts
 * the target and the argument to the types that branch expects, and forwards the argument to the
 * target or uses it as input. Most branches are one-line relays into listeners, media components,
 * database workers or messaging. The cursor-paging branch and the script-channel branch carry real
 * logic. Any selector without its own case is treated as a script-channel message, and the
 * constructor takes the target before the selector.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.bridge.ExoMessage;
import app.bridge.PlaybackWorker;
import app.bridge.PlayerException;
import app.media.ExtractorFactory;

import com.google.firebase.messaging.FirebaseMessaging;

import completion.Completer;

import decoding.DecoderEvents.CompletionListener;

import intents.IntentHandler;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import legacydecoding.LegacyDecoderEvents.SubscriptionListener;

import mediautil.Logger;

import playback.PlaybackEvents.StreamListener;

import pushmessages.MessageMapper;

import sound.EventRelay.SourceListener;
import sound.OutputSink.SourceEvent;

import sources.Stream;

import sqlite.CursorState;
import sqlite.DatabaseTask;
import sqlite.SqfliteDatabase;
import sqlite.TaskWorker;

import sqliteops.BaseOperation;

import sqlog.LogSettings;

import stats.Event;

import streams.MediaSegment;
import streams.StreamPeriod;
import streams.TrackLoader;

import threads.ThreadConfig;

import unnamed.TaskDispatcher;

import webview.ChannelBridge;
import webview.ScriptChannel;

import work.Responder;

public final class MessageRunnable implements Runnable {
    public final int id;
    /**
     * Receiver of the chosen branch; its runtime type must match that branch's cast.
     */
    public final Object target;
    /**
     * Second object of the branch, usually the value handed to the target. In case 9 the roles
     * flip: the argument is the stream being loaded.
     */
    public final Object argument;

    @Override
    public final void run() {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        // Set only in the cursor branch. It must live outside the try blocks because the outer
        // catch uses it to decide whether to close the cursor.
        boolean hasMore = false;
        switch (id) {
            case 0:
                ComponentActivity onBackPressedDispatcher = (ComponentActivity) target;
                BackDispatcher backDispatcher = (BackDispatcher) argument;
                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "this$0");
                Intrinsics.checkNotNullParameter(backDispatcher, "$dispatcher");
                // Registers the dispatcher as the activity's back-invoker observer.
                onBackPressedDispatcher.addObserverForBackInvoker(backDispatcher);
                return;
            case 2:
                PlaybackWorker transaction = (PlaybackWorker) target;
                ExoMessage message = (ExoMessage) argument;
                transaction.getClass();
                try {
                    if (false) {
                        throw (PlayerException) null;
                    }
                    synchronized (message) {
                    }
                    // The message is marked processed in the finally block, so it is marked even
                    // when the handler throws.
                    try {
                        message.target.handle(message.type, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                    return;
                } catch (PlayerException exception) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            case 3:
                SourceListener sourceListener = (SourceListener) target;
                SourceEvent sourceEvent = (SourceEvent) argument;
                sourceListener.getClass();
                sourceListener.target.onConfigured(sourceEvent);
                return;
            case 4:
                TrackLoader trackLoader = (TrackLoader) target;
                MediaSegment segment = (MediaSegment) argument;
                trackLoader.getClass();
                Uri uri = segment.playlistUri;
                ((StreamPeriod.LoaderListener) trackLoader.listener).outer.tracker.refresh(uri);
                return;
            case 5:
                CompletionListener completionListener = (CompletionListener) target;
                Exception error = (Exception) argument;
                completionListener.getClass();
                completionListener.target.onError(error);
                return;
            case 6:
                CompletionListener completionListener2 = (CompletionListener) target;
                String status = (String) argument;
                completionListener2.getClass();
                completionListener2.target.onStatus(status);
                return;
            case 7:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                profileInstallerInitializer.getClass();
                // On API 28 and above, an asynchronous main-thread handler comes from Handler28;
                // older versions get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 ms plus a random 0 to 999 ms, because `Math.max(1000, 1)` is
                // 1000 and `nextInt(1000)` returns at most 999. TaskRunnable selector 9 therefore
                // runs 5000 to 5999 ms later on the main thread with the context.
                handler.postDelayed(new TaskRunnable(9, context), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
            case 8:
                StreamListener streamListener = (StreamListener) target;
                Event event = (Event) argument;
                streamListener.getClass();
                streamListener.target.onEvent(event);
                return;
            case 9:
                Stream.Request request = (Stream.Request) target;
                ((Stream) argument).load(request.offset, request.length);
                return;
            case 10:
                SubscriptionListener subscriptionListener = (SubscriptionListener) target;
                Exception failure = (Exception) argument;
                subscriptionListener.getClass();
                subscriptionListener.target.onError(failure);
                return;
            case 11:
                ThreadConfig threadConfig = (ThreadConfig) target;
                Runnable runnable = (Runnable) argument;
                // Sets the priority and the optional StrictMode policy on the current thread
                // before running the wrapped runnable. Both stay in force on that thread
                // afterwards.
                Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 12:
                ((IntentHandler) target).handle((Intent) argument);
                return;
            case 13:
                SqfliteDatabase database = (SqfliteDatabase) target;
                BaseOperation methodCall = (BaseOperation) argument;
                database.getClass();
                // `cursorId` must be present as an Integer. A missing value fails on unboxing with
                // a NullPointerException outside the try blocks, before any response is sent.
                int intValue = (Integer) methodCall.argument("cursorId");
                // Only Boolean.TRUE means cancel; an absent value or any other value is a
                // next-page request.
                boolean equals = Boolean.TRUE.equals(methodCall.argument("cancel"));
                if (LogSettings.isVerbose(database.logLevel)) {
                    Log.d("Sqflite", database.getThreadLogPrefix() + "cursor " + intValue + (equals ? " cancel" : " next"));
                }
                HashMap hashMap = database.cursors;
                // Cancel always answers null, even for an unknown cursor id; a known cursor is
                // closed first.
                if (equals) {
                    CursorState cursorState = (CursorState) hashMap.get(intValue);
                    if (cursorState != null) {
                        database.closeCursor(cursorState);
                    }
                    ((Responder) methodCall).respond(null);
                    return;
                }
                CursorState cursorState2 = (CursorState) hashMap.get(intValue);
                try {
                    try {
                        if (cursorState2 == null) {
                            // On a next request, an unknown cursor is reported back through
                            // handleException rather than thrown to the caller.
                            throw new IllegalStateException("Cursor " + intValue + " not found");
                        }
                        Cursor cursor = cursorState2.cursor;
                        // The cursor is left wherever the page read stops. If it is neither on nor
                        // past the last row, rows remain and the reply carries `cursorId` so the
                        // caller can ask again. For example, when the page ends on the last row,
                        // `isLast` is true, `hasMore` stays false, the reply has no `cursorId` and
                        // the cursor is closed after responding.
                        HashMap rows = SqfliteDatabase.cursorToResults(cursor, cursorState2.pageSize);
                        if (!cursor.isLast() && !cursor.isAfterLast()) {
                            hasMore = true;
                        }
                        if (hasMore) {
                            rows.put("cursorId", intValue);
                        }
                        ((Responder) methodCall).respond(rows);
                        // A cursor with rows left stays registered for the next request; an
                        // exhausted one is closed below.
                        if (hasMore) {
                            return;
                        }
                    } catch (Exception exception) {
                        // The error goes back through handleException, and any cursor is closed.
                        database.handleException(exception, methodCall);
                        if (cursorState2 != null) {
                            database.closeCursor(cursorState2);
                        }
                        return;
                    }
                } catch (Throwable throwable) {
                    // For Errors, and for failures inside the error handling, an exhausted cursor
                    // is still closed before rethrowing.
                    if (!hasMore && cursorState2 != null) {
                        database.closeCursor(cursorState2);
                    }
                    throw throwable;
                }
                // Reached only after a successful reply with no rows left, so the exhausted cursor
                // is closed and dropped.
                database.closeCursor(cursorState2);
                return;
            case 14:
                TaskWorker worker = (TaskWorker) target;
                DatabaseTask task = (DatabaseTask) argument;
                worker.getClass();
                // The task runs before it is recorded as active and before onStarted fires.
                task.runnable.run();
                worker.activeTask = task;
                worker.onStarted.run();
                return;
            case 15:
                Map map = (Map) target;
                Completer completer = (Completer) argument;
                try {
                    // Builds a message from the map and sends it through FirebaseMessaging. The
                    // completer completes once `send` returns, or fails with any Exception raised
                    // while mapping or sending.
                    FirebaseMessaging.getInstance().send(MessageMapper.fromMap(map));
                    completer.complete(null);
                    return;
                } catch (Exception exception) {
                    completer.fail(exception);
                    return;
                }
            default:
                ScriptChannel scriptChannel = (ScriptChannel) target;
                String text = (String) argument;
                scriptChannel.getClass();
                // This factory is used only inside the reply handler given to `send` below.
                ExtractorFactory extractorFactory = new ExtractorFactory(15);
                ChannelBridge manager = scriptChannel.bridge;
                // The channel must have an identifier in the bridge's registry. Without one,
                // nothing is sent and IllegalStateException is thrown.
                Long identifier = manager.registry.identifierOf(scriptChannel);
                if (identifier != null) {
                    Long channelId = identifier.longValue();
                    StandardMessageCodec codec = new StandardMessageCodec();
                    BinaryMessenger messenger = manager.messenger;
                    // A new BasicMessageChannel with the standard codec is built for each message,
                    // on the fixed postMessage channel name of the webview JavaScript channel API.
                    BasicMessageChannel channel = new BasicMessageChannel<>(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage", codec,
                            null);
                    // The payload is a two-element list: the channel identifier first, then the
                    // posted text.
                    List list = Arrays.asList(new Serializable[]{channelId, text});
                    channel.send(new ArrayList<>(list), new TaskDispatcher(19, extractorFactory));
                    return;
                }
                throw new IllegalStateException("Could not find identifier for JavaScriptChannel.");
        }
    }

    public MessageRunnable(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }
}
