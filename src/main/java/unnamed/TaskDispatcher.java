/*
 * Packs many small callbacks into one class. Each instance holds a kind code and a captured
 * target. The interface method the caller invokes decides how target is cast and used, together
 * with kind in the methods that switch on it. Platform channel messages arrive in onMessage, which
 * runs one API call and replies with a one-element list or a wrapped error list. The other methods
 * forward task results, errors, snapshots, listener events and codec scores to target. Branches
 * cast target directly, so a kind paired with the wrong target type throws ClassCastException.
 */
package unnamed;

import analytics.AnalyticsRelay;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.location.Location;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebStorage;

import callbacks.CompletionReply;
import callbacks.EventReply;

import channel.CallChannel;
import channel.MessageChannel;
import channel.MessageReply;

import compat.Dirs;

import drm.DrmEvents;

import errors.ErrorWrapper;

import firebasecore.CoreMessages;

import geolocation.ErrorCallback;
import geolocation.ErrorCode;

import hostapi.HostApiImpl;
import hostapi.HostMessages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import localauth.AuthMessages;
import localauth.AuthPlugin;

import locator.LocationClient;

import maps.MapController;

import mapsplugin.MapsMessages;

import media.PlaybackInfo;
import media.Player;
import media.TrackFormat;

import mediacodec.CodecInfo;
import mediacodec.CodecUtil;

import pathprovider.PathMessages;
import pathprovider.PathProviderPlugin;

import pipeline.Pipeline;

import registry.Registry;

import render.RenderListener;

import source.SourceHolder;
import source.SourceItem;

import stats.PlaybackStats;

import store.StoreHolder;
import store.StoreItem;

import tasks.CompleteListener;
import tasks.Completer;
import tasks.ResultTask;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;

import topics.TopicOperation;
import topics.TopicsStore;
import topics.TopicsSubscriber;

import transform.Transform;

import util.Consumer;
import util.ListenerSet;

import webview.ClientHostApiImpl;
import webview.CookieManagerHostApiImpl;
import webview.HttpAuthHandlerHostApiImpl;
import webview.PendingReply;
import webview.WebStorageHostApiImpl;
import webview.WebViewApi;

public final class TaskDispatcher implements MessageChannel.MessageHandler, ListenerSet.Event, Consumer,
        CodecUtil.ScoreProvider, ErrorCallback, SuccessListener, Pipeline.Step, MapController.SnapshotCallback,
        SuccessContinuation, CompleteListener, Registry.Observer, MessageChannel.Reply, Transform {
    /**
     * Selects the branch in reply, invoke, apply and onMessage; the methods that do not switch
     * ignore it.
     */
    public final int kind;
    /**
     * Captured object whose runtime type depends on kind and on which callback is used; it is set
     * once in the constructor.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fails a method-channel result with the error code's string form as the code, its description
     * as the message and no details.
     */
    @Override
    public final void onError(ErrorCode errorCode) {
        CallChannel.Result result = (CallChannel.Result) this.target;
        result.error(errorCode.toString(), errorCode.toDescription(), null);
    }

    /**
     * Answers a pending reply with null, ignoring obj; kinds 19, 20 and 21 cast to their own reply
     * types, and any other kind is treated as a listener reply.
     */
    @Override
    public void reply(Object obj) {
        switch (this.kind) {
            case 19:
                ((EventReply) ((WebViewApi.EventFlutterApi.Reply) this.target)).reply(null);
                return;
            case 20:
                ((CompletionReply) ((PendingReply) this.target)).reply(null);
                return;
            case 21:
                ((WebViewApi.CallbackFlutterApi.Reply) this.target).reply(null);
                return;
            default:
                ((WebViewApi.ListenerFlutterApi.Reply) this.target).reply(null);
                return;
        }
    }

    /**
     * Receives one listener per call: kind 2 hands it the captured playback info, kind 8 hands it
     * the captured stats, and any other kind only signals that rendering happened.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                Player.Listener playerListener = (Player.Listener) obj;
                playerListener.onPlaybackInfoChanged(playbackInfo);
                return;
            case 8:
                PlaybackStats playbackStats = (PlaybackStats) this.target;
                AnalyticsRelay.Listener relayListener = (AnalyticsRelay.Listener) obj;
                relayListener.onStats(playbackStats);
                return;
            default:
                ((RenderListener) obj).onRendered();
                return;
        }
    }

    /**
     * Scores a codec 1 when its MIME type equals either the format's sample MIME type or
     * CodecUtil's alternative MIME type, and it also supports the format; otherwise the score is
     * 0. For example, a codec whose MIME matches but that rejects the format scores 0.
     */
    @Override
    public int getScore(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        String mimeType = codecInfo.mimeType;
        return ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtil.alternativeMimeType(format)))
                && codecInfo.isFormatSupported(format, false)) ? 1 : 0;
    }

    /**
     * Delivers a map snapshot to the result as PNG bytes, or a "Snapshot failure" error when no
     * bitmap was produced.
     */
    public void onSnapshot(Bitmap bitmap) {
        MapsMessages.Result result = (MapsMessages.Result) this.target;
        if (bitmap == null) {
            result.error(new MapsMessages.FlutterError("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(compressFormat, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Recycling happens only after the bytes are copied out, because a recycled bitmap can no
        // longer be read.
        bitmap.recycle();
        result.success(byteArray);
    }

    /**
     * Forwards the captured throwable to a DRM listener; the target must be an Exception, or the
     * cast throws.
     */
    @Override
    public void accept(Object obj) {
        ((DrmEvents.Listener) obj).onError((Exception) ((Throwable) this.target));
    }

    /**
     * Passes the location from a successful task to the captured client.
     */
    @Override
    public void onSuccess(Object obj) {
        ((LocationClient) this.target).deliverLocation((Location) obj);
    }

    /**
     * The getClass() calls only null-check target. The input is returned unchanged after a cast,
     * to SourceItem for kind 0 or to StoreItem for any other kind, so an input of the wrong type
     * throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                ((SourceHolder) this.target).getClass();
                result = (SourceItem) obj;
                break;
            default:
                ((StoreHolder) this.target).getClass();
                result = (StoreItem) obj;
                break;
        }
        return result;
    }

    /**
     * Relays a finished task to the result: its value on success, otherwise its exception.
     */
    @Override
    public final void onComplete(Task task) {
        CoreMessages.Result result = (CoreMessages.Result) this.target;
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error(task.getException());
        }
    }

    /**
     * Queues an "S" operation for the captured topic on the subscriber passed in. It then
     * registers a fresh Completer for that operation, starts sync and returns the Completer's
     * task.
     */
    @Override
    public ResultTask then(Object obj) {
        String topic = (String) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        subscriber.getClass();
        TopicOperation operation = new TopicOperation("S", topic);
        TopicsStore store = subscriber.store;
        // The queue is changed only while the store's lock is held; the serialized operation is
        // queued before the completer is registered and before sync starts.
        synchronized (store) {
            store.queue.add(operation.serialized);
        }
        Completer completer = new Completer<>();
        subscriber.addPendingOperation(operation, completer);
        ResultTask task = completer.task;
        subscriber.startSync();
        return task;
    }

    /**
     * Handles a channel message for the API that kind selects and replies through reply. On
     * success the list's first element is the call's result, or null for calls with no return
     * value. A throwable inside the try is replaced by the list from that API's wrapError.
     */
    @Override
    public final void onMessage(Object obj, MessageReply reply) {
        switch (this.kind) {
            case 0: {
                WakelockPlusApi api = (WakelockPlusApi) this.target;
                List list;
                try {
                    // The StatusMessage from isEnabled becomes the only list element;
                    // WakelockPlusCodec encodes it on the way out.
                    list = CollectionsKt.listOf(api.isEnabled());
                } catch (Throwable th) {
                    list = ErrorWrapper.wrap(th);
                }
                reply.reply(list);
                return;
            }
            case 14: {
                AuthMessages.AuthApi api = (AuthMessages.AuthApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    AuthPlugin plugin = (AuthPlugin) api;
                    ArrayList classifications = new ArrayList<>();
                    // Each check that succeeds adds one classification, weak first and then
                    // strong. The list can hold both entries, one, or none.
                    if (plugin.biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                        AuthMessages.Classification weak = new AuthMessages.Classification();
                        weak.value = 1;
                        classifications.add(weak);
                    }
                    if (plugin.biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                        AuthMessages.Classification strong = new AuthMessages.Classification();
                        strong.value = 2;
                        classifications.add(strong);
                    }
                    // The classification list, possibly empty, is the single reply element.
                    list.add(0, classifications);
                } catch (Throwable th) {
                    list = AuthMessages.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 15: {
                PathMessages.PathProviderApi api = (PathMessages.PathProviderApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    Context context = ((PathProviderPlugin) api).context;
                    File filesDir = context.getFilesDir();
                    // Fall back to "<data dir>/files" when the files directory is unavailable
                    list.add(0, (filesDir == null ? new File(Dirs.getDataDir(context), "files") : filesDir).getPath());
                } catch (Throwable th) {
                    list = PathMessages.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 16: {
                HostMessages.HostApi api = (HostMessages.HostApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                // The request is the first argument in the incoming list.
                HostMessages.Request request = (HostMessages.Request) ((ArrayList) obj).get(0);
                try {
                    ((HostApiImpl) api).handle(request);
                    // A null first element tells the caller the call succeeded with no value.
                    list.add(0, null);
                } catch (Throwable th) {
                    list = HostMessages.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 17: {
                WebViewApi.CookieManagerHostApi api = (WebViewApi.CookieManagerHostApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    // Any Number is widened to a Long; a null argument stays null.
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    CookieManagerHostApiImpl impl = (CookieManagerHostApiImpl) api;
                    // Calling getClass() on proxy serves only as a null check.
                    impl.proxy.getClass();
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Unboxing a null identifier throws NullPointerException here, and the catch
                    // turns it into an error reply.
                    long instanceId = identifier;
                    // Registers the process-wide CookieManager in the instance manager under the
                    // id the caller supplied.
                    impl.instanceManager.addInstance(instanceId, cookieManager);
                    list.add(0, null);
                } catch (Throwable th) {
                    list = WebViewApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 18: {
                WebViewApi.HttpAuthHandlerHostApi api = (WebViewApi.HttpAuthHandlerHostApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                String username = (String) args.get(1);
                String password = (String) args.get(2);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    HttpAuthHandler handler =
                            (HttpAuthHandler) ((HttpAuthHandlerHostApiImpl) api).instanceManager.getInstance(identifier);
                    // An id with no handler throws here, so the call is reported as an error and
                    // no credentials are sent.
                    Objects.requireNonNull(handler);
                    // Answers the HTTP auth challenge with the username and password from the
                    // message.
                    handler.proceed(username, password);
                    list.add(0, null);
                } catch (Throwable th) {
                    list = WebViewApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 22: {
                WebViewApi.ClientHostApi api = (WebViewApi.ClientHostApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                Boolean value = (Boolean) args.get(1);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    ClientHostApiImpl.Client client =
                            (ClientHostApiImpl.Client) ((ClientHostApiImpl) api).instanceManager.getInstance(identifier);
                    Objects.requireNonNull(client);
                    // Stores the caller's Boolean, which may be null, on the client looked up by
                    // id.
                    client.returnValue = value;
                    list.add(0, null);
                } catch (Throwable th) {
                    list = WebViewApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            // Registers the WebStorage singleton under the caller's id, in the same way case 17
            // registers the CookieManager; a null id fails at unboxing and becomes an error reply.
            default: {
                WebViewApi.WebStorageHostApi api = (WebViewApi.WebStorageHostApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    WebStorageHostApiImpl impl = (WebStorageHostApiImpl) api;
                    impl.proxy.getClass();
                    WebStorage webStorage = WebStorage.getInstance();
                    long instanceId = identifier;
                    impl.instanceManager.addInstance(instanceId, webStorage);
                    list.add(0, null);
                } catch (Throwable th) {
                    list = WebViewApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
        }
    }
}
