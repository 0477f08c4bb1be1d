/*
 * Routes many unrelated callback interfaces through one object. The constructor stores an integer
 * type and a target, and each interface method casts target, and its own argument, to whatever
 * that type implies before forwarding the call. Channel messages arrive in onMessage, which
 * unpacks an argument list, calls the matching host API and replies with either a one-element
 * result list or a wrapped error. The other methods notify player, analytics and media listeners,
 * turn subtitle cue groups into samples, convert times to sample indices, and record dropped
 * events from a database cursor.
 */
package app.compat;

import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsListener;
import app.auth.AuthApi;
import app.auth.AuthPlugin;
import app.biometric.AuthManager;
import app.bridge.PlaybackSnapshot;
import app.bridge.ReplyHandler;
import app.channel.MessageChannel;
import app.channel.Reply;
import app.drm.Stream;
import app.enums.EnumTable;
import app.eventstore.EventStore;
import app.eventstore.StoreTask;
import app.firebase.CorePlugin;
import app.firebase.ResultReply;
import app.legacyextractor.BinarySeeker;
import app.legacyextractor.StreamInfo;
import app.links.LinkHandler;
import app.logging.DroppedEvent;
import app.lookup.Resolver;
import app.media.MediaPlayerApi;
import app.mediautil.Consumer;
import app.mediautil.ListenerSet;
import app.mediautil.MediaUtil;
import app.messaging.Message;
import app.messagingplugin.MessageMaps;
import app.messagingplugin.MessagingPlugin;
import app.options.OptionApi;
import app.options.OptionApiImpl;
import app.paths.PathApi;
import app.paths.PathApiImpl;
import app.player.Player;
import app.player.PlayerState;
import app.player.PlayerSupport;
import app.prefs.PrefsApi;
import app.prefs.PrefsApiImpl;
import app.source.SourceHolder;
import app.stats.StatsListener;
import app.subtitles.CueEncoder;
import app.subtitles.CueGroup;
import app.subtitles.SubtitleTranscoder;
import app.sync.Guard;
import app.tasks.Completer;
import app.transport.Transformer;
import app.transport.Uploader;
import app.webview.AssetHostApiImpl;
import app.webview.ClientHostApiImpl;
import app.webview.Dispatcher;
import app.webview.HttpAuthHostApiImpl;
import app.webview.InstanceHostApiImpl;
import app.webview.PermissionHostApiImpl;
import app.webview.WebViewApi;
import app.webview.WebViewHost;
import app.work.BackgroundJob;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Shared callback implementation; {@link #type} selects the behaviour and {@link #target} holds the bound object.
 */
public final class ChannelHandler
        implements Uploader.Step,
        Transformer,
        Guard.CriticalSection,
        EventStore.Function,
        PlayerSupport.Callback,
        ListenerSet.Event,
        Consumer,
        BinarySeeker.TimeConverter,
        SourceHolder.Caller,
        MessageChannel.MessageHandler,
        Observer,
        LinkHandler.Callback,
        MessageChannel.Listener {
    /**
     * Chooses the branch in each method that switches on it. A value without its own case falls to
     * that method's default branch, so an unknown type is treated as the default's type rather
     * than rejected.
     */
    public final int type;
    /**
     * Its runtime class must match what the branch chosen by type casts it to. A mismatch only
     * shows up as a ClassCastException when a callback runs, not at construction. Methods that do
     * not switch (toTarget, apply, onChanged, onLink, execute) each assume one fixed class.
     */
    public final Object target;

    /**
     * Scales j by sampleRate and divides by 1,000,000, then clamps the result into the valid index
     * range 0 to totalSamples - 1.
     */
    @Override
    public final long toTarget(long j) {
        StreamInfo streamInfo = (StreamInfo) target;
        // Example: j = 1,500,000 and sampleRate = 44100 give 66150. With totalSamples = 50000 the
        // result is clamped to 49999, and any negative j is clamped to 0.
        return MediaUtil.constrain((j * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final void accept(Object o) {
        // Type 3 turns a cue group into a transcoder sample. Every other type reports target as an
        // error to the dispatcher it is given.
        switch (type) {
            case 3: {
                SubtitleTranscoder transcoder = (SubtitleTranscoder) target;
                CueGroup group = (CueGroup) o;
                long startUs = group.startUs;
                // The encoded bytes carry the group's duration and cues, while the group's start
                // time becomes the sample's timestamp.
                byte[] data = CueEncoder.encode(group.durationUs, group.cues);
                SubtitleTranscoder.Sample sample = new SubtitleTranscoder.Sample(startUs, data);
                // Every sample is stored here, including ones the check below keeps from being
                // output.
                transcoder.samples.add(sample);
                long limitUs = transcoder.startLimitUs;
                // -9223372036854775807L marks an unset time
                if (limitUs == -9223372036854775807L || group.startUs >= limitUs) {
                    // Output happens only when no limit is set or the group starts at or after the
                    // limit. For example, with a limit of 2,000,000, a group starting at 1,500,000
                    // is stored but not output.
                    transcoder.output(sample);
                }
                return;
            }
            default: {
                // The exception is fixed at construction, so the same instance is passed to every
                // dispatcher this handler is applied to.
                Exception e = (Exception) target;
                ((Stream.EventDispatcher) o).onError(e);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object m) {
        // Treats each cursor row as one dropped event and returns null, because the call is used
        // only for its side effect on the store.
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) m;
        while (cursor.moveToNext()) {
            // Column 0 is read as an int and column 1 as a string. Both go to recordDropped with
            // reason MESSAGE_TOO_OLD, and an empty cursor records nothing.
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }

        return null;
    }

    /**
     * Ignores m and completes the bound reply with null. Type 21 sends through a ReplyHandler,
     * type 26 through a chrome reply, and any other type through a view reply.
     */
    public final void reply(Object m) {
        switch (type) {
            case 21:
                ((ReplyHandler) target).send(null);
                return;
            case 26:
                ((WebViewApi.ChromeFlutterApi.Reply) target).reply(null);
                return;
            default:
                ((WebViewApi.ViewFlutterApi.Reply) target).reply(null);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Fires one listener event per call. Types 1, 7 and 8 pass along data taken from target.
        // Type 2 and the default ignore target and only signal a release, to an analytics listener
        // and a stats listener respectively.
        switch (this.type) {
            case 1: {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
                MediaPlayerApi.Listener listener = (MediaPlayerApi.Listener) obj;
                listener.onPlaybackChanged(snapshot.status);
                return;
            }
            case 2:
                ((AnalyticsListener) obj).onReleased();
                return;
            case 7: {
                PlayerState state = (PlayerState) target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onStateChanged(state.value);
                return;
            }
            case 8: {
                List list = (List) target;
                ((Player.Listener) obj).onCues(list);
                return;
            }
            default:
                ((StatsListener) obj).onReleased();
                return;
        }
    }

    @Override
    public final void onMessage(Object o, Reply reply) {
        // Each branch builds a reply list whose index 0 holds the result, or null for void calls.
        // Any Throwable raised inside a branch's try replaces that list with the API's wrapError
        // output, so reply is called exactly once per message.
        switch (type) {
            // Ignores target. Runs a background job for the app name and flag on the shared cached
            // thread pool, and binds the completer so the result reaches the caller asynchronously
            // through ResultReply.
            case 13: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) o;
                String appName = (String) args.get(0);
                Boolean enabled = (Boolean) args.get(1);
                ResultReply resultReply = new ResultReply(list, reply);
                Completer completer = new Completer<>();
                FlutterFirebasePlugin.cachedThreadPool.execute(new BackgroundJob(appName, enabled, completer, 5));
                CorePlugin.bindResult(completer, resultReply);
                return;
            }
            case 17: {
                AuthApi.HostApi hostApi = (AuthApi.HostApi) target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    AuthManager manager = ((AuthPlugin) hostApi).manager;
                    // Reports true whenever a manager exists and the weak-biometric check returns
                    // anything other than BIOMETRIC_ERROR_NO_HARDWARE, so states other than
                    // missing hardware still count as true.
                    list.add(0, Boolean.valueOf(manager != null && manager.check(Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE));
                } catch (Throwable th) {
                    list = AuthApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 18: {
                OptionApi.HostApi hostApi = (OptionApi.HostApi) target;
                ArrayList<Object> list = new ArrayList<>();
                ArrayList arrayList = (ArrayList) o;
                // A null argument maps to 0. Otherwise the integer indexes the _values$1 table;
                // that lookup runs before the try, so only errors from query are wrapped.
                int option = arrayList.get(0) == null
                        ? 0
                        : EnumTable._values$1()[((Integer) arrayList.get(0)).intValue()];
                try {
                    list.add(0, ((OptionApiImpl) hostApi).query(option));
                } catch (Throwable th) {
                    list = OptionApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 19: {
                PrefsApi.HostApi hostApi = (PrefsApi.HostApi) target;
                ArrayList list = new ArrayList<>();
                ArrayList arrayList = (ArrayList) o;
                String key = (String) arrayList.get(0);
                List values = (List) arrayList.get(1);
                try {
                    PrefsApiImpl prefs = (PrefsApiImpl) hostApi;
                    // Stores the list as one string: a fixed prefix followed by the encoder's
                    // output. commit() writes synchronously, and its boolean success flag becomes
                    // the reply value.
                    list.add(0, Boolean.valueOf(prefs.preferences.edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
                                    + prefs.listEncoder.encode(values))
                            .commit()));
                } catch (Throwable th) {
                    list = PrefsApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 20: {
                PathApi.HostApi hostApi = (PathApi.HostApi) target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    PathApiImpl paths = (PathApiImpl) hostApi;
                    List<String> names = Collections.emptyList();
                    // Replies true when resolve returns non-null for the context with an empty
                    // name list and a false flag. The incoming message is not read.
                    list.add(0, Boolean.valueOf(Resolver.resolve(paths.context, names, false) != null));
                } catch (Throwable th) {
                    list = PathApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 22: {
                WebViewApi.AssetHostApi hostApi = (WebViewApi.AssetHostApi) target;
                ArrayList<Object> list = new ArrayList<>();
                String path = (String) ((ArrayList) o).get(0);
                try {
                    AssetHostApiImpl assetApi = (AssetHostApiImpl) hostApi;
                    List files;
                    try {
                        String[] names = assetApi.assetManager.assets.list(path);
                        // A null listing becomes an empty list, so the caller always receives a
                        // list on success.
                        files = names == null ? new ArrayList<>() : Arrays.asList(names);
                    } catch (IOException e) {
                        // Converts the checked exception so that the outer catch reports it
                        // through wrapError like any other failure.
                        throw new RuntimeException(e.getMessage());
                    }
                    list.add(0, files);
                } catch (Throwable th) {
                    list = WebViewApi.wrapError(th);
                }
                reply.reply(list);
                return;
            }
            case 23: {
                WebViewApi.HttpAuthHostApi hostApi = (WebViewApi.HttpAuthHostApi) target;
                ArrayList<Object> localList = new ArrayList<>();
                Number number = (Number) ((ArrayList) o).get(0);
                try {
                    Long identifier = number != null ? Long.valueOf(number.longValue()) : null;
                    HttpAuthHandler httpAuthHandler =
                            (HttpAuthHandler) ((HttpAuthHostApiImpl) hostApi).instances.get(identifier);
                    // A missing or unknown identifier becomes a NullPointerException here, which
                    // the catch turns into a wrapped error reply.
                    Objects.requireNonNull(httpAuthHandler);
                    localList.add(0, Boolean.valueOf(httpAuthHandler.useHttpAuthUsernamePassword()));
                } catch (Throwable th) {
                    localList = WebViewApi.wrapError(th);
                }
                reply.reply(localList);
                return;
            }
            case 24: {
                WebViewApi.InstanceHostApi hostApi = (WebViewApi.InstanceHostApi) target;
                ArrayList<Object> localList = new ArrayList<>();
                Number number = (Number) ((ArrayList) o).get(0);
                try {
                    Long identifier = number == null ? null : number.longValue();
                    InstanceHostApiImpl instanceApi = (InstanceHostApiImpl) hostApi;
                    // A null number throws when the identifier is unboxed here, and that failure
                    // is reported through wrapError.
                    long longValue = identifier;
                    Dispatcher dispatcher = instanceApi.instances;
                    Object instance = dispatcher.get(longValue);
                    // Only hosted web views are destroyed. Other instances are just dropped from
                    // the reference map below.
                    if (instance instanceof WebViewHost.HostedWebView) {
                        ((WebViewHost.HostedWebView) instance).destroy();
                    }
                    long removedValue = identifier;
                    // Calls purge on the dispatcher before removing the identifier's entry from
                    // references.
                    dispatcher.purge();
                    dispatcher.references.remove(Long.valueOf(removedValue));
                    localList.add(0, null);
                } catch (Throwable th) {
                    localList = WebViewApi.wrapError(th);
                }
                reply.reply(localList);
                return;
            }
            case 25: {
                WebViewApi.PermissionHostApi hostApi = (WebViewApi.PermissionHostApi) target;
                ArrayList<Object> localList = new ArrayList<>();
                Number number = (Number) ((ArrayList) o).get(0);
                try {
                    Long identifier = number == null ? null : number.longValue();
                    PermissionRequest permissionRequest =
                            (PermissionRequest) ((PermissionHostApiImpl) hostApi).instances.get(identifier);
                    // As with the auth handler, an unknown identifier fails here and is reported
                    // as an error instead of denying anything.
                    Objects.requireNonNull(permissionRequest);
                    // Refuses the whole pending permission request, then replies with null to
                    // signal success.
                    permissionRequest.deny();
                    localList.add(0, null);
                } catch (Throwable th) {
                    localList = WebViewApi.wrapError(th);
                }
                reply.reply(localList);
                return;
            }
            default: {
                WebViewApi.ClientHostApi hostApi = (WebViewApi.ClientHostApi) target;
                ArrayList<Object> localList = new ArrayList<>();
                Number number = (Number) ((ArrayList) o).get(0);
                try {
                    Long identifier = number == null ? null : number.longValue();
                    ClientHostApiImpl clientApi = (ClientHostApiImpl) hostApi;
                    // Creates a fresh client tied to the API's flutterApi and registers it under
                    // the caller-supplied identifier.
                    ClientHostApiImpl.Client client = new ClientHostApiImpl.Client(clientApi.flutterApi);
                    clientApi.instances.addInstance(identifier, client);
                    localList.add(0, null);
                } catch (Throwable th) {
                    localList = WebViewApi.wrapError(th);
                }
                reply.reply(localList);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Converts each observed message to a map and invokes "Messaging#onMessage" on the plugin
        // channel, passing no result callback.
        MessagingPlugin plugin = (MessagingPlugin) this.target;
        Message message = (Message) obj;
        HashMap map = MessageMaps.toMap(message);
        plugin.channel.invokeMethod("Messaging#onMessage", map, null);
    }

    /**
     * Stores the pair without any checks, so type and target must agree with the branches
     * described on the fields.
     */
    public ChannelHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLink(String str) {
        ((LinkHandler) target).handle(str);
    }

    /**
     * Runs the bound task on the caller's thread and returns its result unchanged.
     */
    @Override
    public final Object execute() {
        return ((StoreTask) target).run();
    }
}
