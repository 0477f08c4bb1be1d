/*
 * Routes callbacks from many sources through one adapter object. Each entry point casts target to
 * the type it expects and, where one entry point serves several behaviours, picks the branch by
 * opcode. The caller must pair opcode with a matching target type, because a mismatch only
 * surfaces as a ClassCastException when the callback fires. The message handlers share one
 * pattern: decode the argument list, call the host API inside try, put the result at index 0 of a
 * reply list or replace the list with a wrapped error, then reply once. The remaining entry points
 * forward events to listeners, complete tasks, or copy cursor rows into a map.
 */
package unnamed

import analytics.AnalyticsListener

import android.content.Intent
import android.database.Cursor
import android.location.Location
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient

import androidx.lifecycle.Observer

import app.webview.AssetHostApiImpl

import closeaction.CloseActionMessages
import closeaction.CloseActionPlugin

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.firebase.messaging.WithinAppServiceConnection

import drm.DrmSessionEvent

import exoplayer.PlaybackInfo
import exoplayer.PlaybackParameters

import firebase.CoreMessages

import firebasecore.FirebaseCorePlugin
import firebasecore.ReplyAdapter

import geolocation.ErrorCode
import geolocation.LocationMapper
import geolocation.LocationServiceListener
import geolocation.LocationServiceReply
import geolocation.PositionChangedCallback

import hostapi.HostMessages

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import media.CueGroup

import pathprovider.PathMessages
import pathprovider.PathProviderPlugin

import persistence.EventStore

import pigeon.ErrorLists

import platformversion.PlatformMessages
import platformversion.PlatformVersionPlugin

import preferences.LegacyPrefsPlugin

import prefs.PrefsMessages

import topics.TopicOperation
import topics.TopicsSubscriber

import util.Consumer
import util.ListenerSet

import webview.ClientHostApiImpl
import webview.CustomViewCallbackHostApiImpl
import webview.HttpAuthHandlerHostApiImpl
import webview.WebChromeClientHostApiImpl
import webview.WebViewApi

/**
 * Implements several callback interfaces at once; [opcode] selects which behaviour
 * applies to the wrapped [target].
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val opcode: Int, val target: Any?) :
    BasicMessageChannel.MessageHandler<Any?>, ListenerSet.Event<Any?>, Consumer<Any?>, PositionChangedCallback,
    tasks.CompleteListener<Any?>, Observer<Any?>, EventStore.Function<Any?, Any?>,
    tasks.SuccessContinuation<Any?, Any?>, BasicMessageChannel.Reply<Any?> {

    /**
     * This ignores opcode: target must be a DrmSessionEvent.Listener and o the event to deliver.
     */
    override fun accept(o: Any?) {
        (target as DrmSessionEvent.Listener).onDrmSessionEvent(o as DrmSessionEvent)
    }

    /**
     * The result goes into the map passed as target, so the method returns null. Rows (5,"a","b")
     * and (5,"c","d") leave key 5 with two Metadata entries.
     */
    override fun apply(o: Any?): Any? {
        val byId = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
        val cursor = o as Cursor
        // Groups the (column 1, column 2) pairs of each row by the id in column 0.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = byId[id]
            // The set is created for the first row of an id, and later rows with the same id reuse
            // it.
            if (set == null) {
                set = HashSet()
                byId[id] = set
            }
            set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun reply(o: Any?) {
        when (opcode) {
            // The incoming value is discarded and null is sent back. Opcode 24 answers through the
            // listener reply, and every other opcode answers through the callback reply.
            24 -> (target as WebViewApi.ListenerFlutterApi.Reply).reply(null)
            else -> (target as WebViewApi.CallbackFlutterApi.Reply).reply(null)
        }
    }

    /**
     * Roles are reversed compared with accept: o is the listener being notified and target carries
     * the data.
     */
    override fun invoke(o: Any?) {
        when (opcode) {
            2 -> {
                val argument = target as CueGroup
                (o as media.Player.Listener).onCues(argument)
            }

            10 -> {
                // Only the playback state is passed on, not the whole PlaybackInfo.
                val player = target as PlaybackInfo
                (o as exoplayer.Player.Listener).onPlaybackStateChanged(player.playbackState)
            }

            11 -> {
                val argument = target as PlaybackParameters
                (o as exoplayer.Player.Listener).onPlaybackParametersChanged(argument)
            }

            else -> (o as AnalyticsListener).onNotified()
        }
    }

    override fun onLocationChanged(location: Location) {
        (target as EventChannel.EventSink).success(LocationMapper.toMap(location))
    }

    /**
     * Opcode 6 reports location-service availability. Every other opcode completes the bind
     * request's completer with null.
     */
    override fun onComplete(task: tasks.Task<Any?>) {
        when (opcode) {
            6 -> {
                val listener = target as LocationServiceListener
                val locationServicesDisabled = ErrorCode.locationServicesDisabled
                // The error is sent when the task failed, and the response is still read afterwards.
                if (!task.isSuccessful) {
                    (listener as LocationServiceReply).result.error(
                        locationServicesDisabled.toString(),
                        locationServicesDisabled.toDescription(),
                        null
                    )
                }
                val response = task.result as LocationSettingsResponse?
                if (response != null) {
                    val states = (response.result as LocationSettingsResult).locationSettingsStates
                    // Either GPS or network location being usable counts as available, so gps
                    // false and network true reports true. Null states count as false for both.
                    val usable = states != null && states.gpsUsable
                    val present = states != null && states.networkLocationUsable
                    listener.onLocationServiceResult(usable || present)
                } else {
                    (listener as LocationServiceReply).result.error(
                        locationServicesDisabled.toString(),
                        locationServicesDisabled.toDescription(),
                        null
                    )
                }
            }

            else -> (target as WithinAppServiceConnection.BindRequest).completer.trySetResult(null)
        }
    }

    /**
     * target is the topic and o the subscriber. The serialized operation is appended to the
     * store's queue while holding the store's lock, so concurrent queue writers are serialized.
     */
    override fun then(o: Any?): tasks.Task<Any?> {
        val topic = target as String
        val subscriber = o as TopicsSubscriber
        val operation = TopicOperation("U", topic)
        val store = subscriber.store
        synchronized(store) {
            store.queue.add(operation.serialized)
        }
        // The returned task is this completer's task, so it finishes only when whatever holds the
        // pending operation resolves the completer.
        val source = tasks.Completer<Any?>()
        subscriber.addPendingOperation(operation, source)
        val task = source.task
        // The sync starts only after the operation and its source are registered.
        subscriber.startSync()
        return task
    }

    /**
     * The reply is sent exactly once on every branch, even when the host call throws, because each
     * try catches Throwable and wraps it.
     */
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (opcode) {
            0 -> {
                val api = target as WakelockPlusApi
                // The single argument arrives as the first element of the message list.
                val message = (o as List<Any?>)[0] as ToggleMessage
                val wrapped = try {
                    api.toggle(message)
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                reply.reply(wrapped)
            }

            15 -> {
                val api = target as CoreMessages.AppHostApi
                val list = ArrayList<Any?>()
                // Unlike the other branches, this one replies asynchronously: the work runs on the
                // cached thread pool, and forwardResult passes the completer's outcome to the
                // adapter wrapping reply.
                val name = (o as ArrayList<Any?>)[0] as String
                val result = ReplyAdapter(list, reply)
                val source = tasks.Completer<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(app.tasks2.TaskRunnable(name, 21, source))
                FirebaseCorePlugin.forwardResult(source, result)
            }

            17 -> {
                val api = target as PlatformMessages.PlatformApi
                // The list is a var because the catch replaces it with the wrapped-error list.
                var list: MutableList<Any?> = ArrayList()
                try {
                    // Adding at index 0 of an empty list yields a single-element success reply.
                    list.add(0, (api as PlatformVersionPlugin).getPlatformVersion())
                } catch (e: Throwable) {
                    list = HostMessages.wrapError(e)
                }
                reply.reply(list)
            }

            18 -> {
                val api = target as PathMessages.PathApi
                var list: MutableList<Any?> = ArrayList()
                try {
                    list.add(0, (api as PathProviderPlugin).context.cacheDir.path)
                } catch (e: Throwable) {
                    list = HostMessages.wrapError(e)
                }
                reply.reply(list)
            }

            19 -> {
                val api = target as PrefsMessages.PrefsApi
                var list: MutableList<Any?> = ArrayList()
                val args = o as ArrayList<Any?>
                val name = args[0] as String
                val values = args[1] as List<String>?
                try {
                    list.add(0, (api as LegacyPrefsPlugin).getAll(name, values))
                } catch (e: Throwable) {
                    list = HostMessages.wrapError(e)
                }
                reply.reply(list)
            }

            20 -> {
                val api = target as CloseActionMessages.CloseActionApi
                var list: MutableList<Any?> = ArrayList()
                try {
                    val plugin = api as CloseActionPlugin
                    // The broadcast carries only the action string; the success reply holds null.
                    plugin.context.sendBroadcast(Intent("close action"))
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = HostMessages.wrapError(e)
                }
                reply.reply(list)
            }

            21 -> {
                val api = target as WebViewApi.CustomViewCallbackHostApi
                var list: MutableList<Any?> = ArrayList()
                // A null id is passed through to the instance lookup rather than rejected here.
                val number = (o as ArrayList<Any?>)[0] as Number?
                try {
                    val id = number?.toLong()
                    val callback = ((api as CustomViewCallbackHostApiImpl).instanceManager
                        .getInstance(id) as WebChromeClient.CustomViewCallback?)!!
                    callback.onCustomViewHidden()
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            22 -> {
                val api = target as WebViewApi.AssetHostApi
                var list: MutableList<Any?> = ArrayList()
                val value = (o as ArrayList<Any?>)[0] as String
                try {
                    // Translates the asset name from the message into its lookup key through the
                    // Flutter loader.
                    list.add(0, (api as AssetHostApiImpl).assetManager.flutterAssets.flutterLoader
                        .getLookupKeyForAsset(value))
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            23 -> {
                val api = target as WebViewApi.HttpAuthHandlerHostApi
                var list: MutableList<Any?> = ArrayList()
                val number = (o as ArrayList<Any?>)[0] as Number?
                try {
                    val id = number?.toLong()
                    val handler = ((api as HttpAuthHandlerHostApiImpl).instanceManager
                        .getInstance(id) as HttpAuthHandler?)!!
                    // Cancels the pending HTTP authentication request of the handler registered
                    // under this id.
                    handler.cancel()
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            25 -> {
                val api = target as WebViewApi.ClientHostApi
                var list: MutableList<Any?> = ArrayList()
                val args = o as ArrayList<Any?>
                val number = args[0] as Number?
                val flag = args[1] as Boolean?
                try {
                    val id = number?.toLong()
                    val client = ((api as ClientHostApiImpl).instanceManager
                        .getInstance(id) as ClientHostApiImpl.Client?)!!
                    // The flag is stored on the client as given, including null.
                    client.returnValue = flag
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            else -> {
                // This branch handles every opcode not listed above.
                val api = target as WebViewApi.ChromeClientHostApi
                var list: MutableList<Any?> = ArrayList()
                val args = o as ArrayList<Any?>
                val number = args[0] as Number?
                val flag = args[1] as Boolean?
                try {
                    // The id and flag are handed to the client implementation, which records the
                    // return value for JavaScript dialogs.
                    val id = number?.toLong()
                    (api as WebChromeClientHostApiImpl).setJsDialogReturnValue(id, flag)
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }
        }
    }

    /**
     * Opcode 7 passes the value to the function held in target and ignores its return value. Every
     * other opcode reports a refreshed token to the messaging plugin's channel.
     */
    override fun onChanged(o: Any?) {
        when (opcode) {
            7 -> (target as (Any?) -> Any?).invoke(o)
            else -> {
                val plugin = target as app.messagingplugin.MessagingPlugin
                // A null token is forwarded as it is, and no result callback is registered for the
                // channel call.
                val token = o as String?
                plugin.channel.invokeMethod("Messaging#onTokenRefresh", token, null)
            }
        }
    }
}
