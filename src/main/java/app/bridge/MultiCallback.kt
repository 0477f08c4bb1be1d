/*
 * Routes many unrelated callbacks through one class: each instance holds an int tag and a
 * delegate, and each interface method switches on the tag to decide which type the delegate, and
 * often the argument, is cast to. In handleMessage, a channel message arrives as a list of
 * arguments, is unpacked by position, and is passed to the matching host implementation. The reply
 * is a one-element list holding the result, or the list built by that API's wrapError helper when
 * the call throws. Other methods pass playback and session updates to listeners, send map cluster
 * taps to Dart, and react to messaging token refreshes. A tag paired with the wrong delegate fails
 * with ClassCastException at the first cast, so every call site must build the instance with
 * matching values.
 */
package app.bridge

import activities.PermissionRequests
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import androidx.media3.exoplayer.rtsp.RtpDataLoadable
import channels.MessageChannel
import channels.MethodCalls
import channels.ReplySink
import clustering.MarkerCluster
import clusterviews.ClusterMarkerRenderer
import com.google.firebase.messaging.FirebaseMessaging
import connection.Failure
import connection.RejectReply
import content.PermissionChecks
import dispatch.DispatchTask
import enums.Ordinals
import firebasecore.FirebaseCoreApi
import firebasecore.FirebaseCorePlugin
import firebasecore.TaskResultReply
import holders.Holder
import imagepicker.PickerDelegate
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import imagepicker.PickerReply
import imagepicker.PickerUtils
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import listeners.EventList
import loader.SessionHolder
import lookup.LookupMessages
import lookup.LookupPlugin
import maps.MapController
import mapsplugin.ChannelReply
import mapsplugin.ClusterHandler
import mapsplugin.ClusterItemMarker
import mapsplugin.Convert
import mapsplugin.MapsApi
import mapsplugin.NoOpResult
import markers.MapMarker
import pathprovider.PathMessages
import pathprovider.PathProviderPlugin
import pickers.VisualMediaPicker
import pigeon.ErrorLists
import player.EventFlags
import player.Playback
import player.StateSnapshot
import preferences.AsyncPrefsApi
import preferences.LegacyMessages
import preferences.LegacyPrefsPlugin
import preferences.PrefsOptions
import requests.PickRequest
import service.ServiceMessages
import service.ServicePlugin
import session.SessionEntry
import session.SessionHost
import session.SessionInfo
import starter.Starter
import tasks.Completer
import tasks.RequestAllowReply
import tokens.TokenSync
import topics.TopicSync
import webview.CallbackFactory
import webview.ChromeClientHost
import webview.CookieManagerHost
import webview.CookieRemovalCallback
import webview.CookieReply
import webview.GeolocationHost
import webview.InstanceRegistry
import webview.WebViewApi
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

/**
 * Callback shared by many call sites. [tag] selects which body runs, and [delegate] is the
 * object that body works on.
 */
class MultiCallback(
    @JvmField val tag: Int,
    @JvmField val delegate: Any?,
) : EventList.GetReply,
    EventList.IoReply,
    RtpDataLoadable.EventListener,
    RejectReply,
    RequestAllowReply,
    Starter.StartsGoReply,
    Holder.HaveReply,
    MapController.IntentReply,
    MessageChannel.MessageHandler,
    ServicePlugin.ReplyCallback,
    MessageChannel.AddCallback,
    WebViewApi.Callbacks.GetHandler,
    WebViewApi.TermReply {

    /**
     * The Failure's string form becomes the error code and its detail becomes the message, with
     * null details.
     */
    override fun onError(failure: Failure) {
        (delegate as MethodCalls.CallResult).error(failure.toString(), failure.detail(), null)
    }

    /**
     * The incoming value is read by no branch. Tags 25 and 26 complete a void reply with null, and
     * every other tag treats the delegate as a JsResult and confirms it.
     */
    override fun reply(value: Any?) {
        when (tag) {
            25 -> (delegate as WebViewApi.ViewClientApi.VoidReply).reply(null)
            26 -> (delegate as WebViewApi.ChromeApi.VoidReply).reply(null)
            else -> {
                val result = delegate as JsResult
                result.confirm()
            }
        }
    }

    /**
     * The delegate carries the payload and the argument is the listener to notify. Tag 1 sends a
     * list and tag 2 a state snapshot to a playback listener. Tag 8 passes only the entry's value
     * to a session listener, and any other tag passes the whole SessionInfo.
     */
    override fun respond(listener: Any?) {
        when (tag) {
            1 -> {
                val list = delegate as List<*>
                (listener as Playback.Listener).onListChanged(list)
            }
            2 -> {
                val state = delegate as StateSnapshot
                (listener as Playback.Listener).onStateChanged(state)
            }
            8 -> {
                val entry = delegate as SessionEntry
                val sessionListener = listener as SessionHost.Listener
                sessionListener.onValue(entry.value)
            }
            else -> {
                val info = delegate as SessionInfo
                val sessionListener = listener as SessionHost.Listener
                sessionListener.onInfo(info)
            }
        }
    }

    /**
     * Neither the delegate nor the flags are read; the listener is only told that events were
     * handled.
     */
    override fun onDataLoaded(listener: Any?, flags: EventFlags) {
        val playbackListener = listener as Playback.Listener
        playbackListener.onEventsHandled()
    }

    /**
     * When the renderer has a click listener and the tapped marker's cluster holds at least one
     * item, the cluster is converted and sent to Dart on the onClusterTap channel. The method
     * returns false in every case.
     */
    override fun onMarkerTapped(marker: MapMarker): Boolean {
        val renderer = delegate as ClusterMarkerRenderer
        val clickListener = renderer.clickListener
        if (clickListener != null) {
            // Every tapped marker must already be mapped in clustersByMarker, because a null
            // lookup fails this non-null cast.
            val cluster = renderer.markerCache.clustersByMarker[marker] as MarkerCluster
            val handler = clickListener as ClusterHandler
            if (cluster.size() > 0) {
                // The first item of the cluster tells which cluster manager it belongs to.
                val firstItem = (cluster.items() as Collection<*>).toTypedArray()[0] as ClusterItemMarker
                // The conversion is keyed by the first item's managerId, so all items in a cluster
                // are assumed to share one manager.
                val clusterData = Convert.toClusterData(firstItem.managerId, cluster)
                val result = NoOpResult()
                val callbackApi = handler.callbackApi
                val channelName =
                    "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onClusterTap" + callbackApi.channelSuffix
                val codec = MapsApi.Codec.instance
                val messenger = callbackApi.messenger
                val channel = MessageChannel<Any?>(messenger, channelName, codec, null)
                val args = Collections.singletonList(clusterData)
                // The single argument is sent inside a fresh ArrayList. The channel reply goes to
                // ChannelReply with the channel name and a NoOpResult, so no caller here waits on
                // it.
                channel.send(ArrayList<Any?>(args), ChannelReply(result, channelName, 1))
            }
        }
        return false
    }

    /**
     * Finishes the holder's worker and always returns null.
     */
    override fun reset(): Any? {
        (delegate as SessionHolder).worker.finish()
        return null
    }

    /**
     * Each branch unpacks arguments by position from the message list, so the sender's argument
     * order must match these indexes. Most branches answer synchronously through reply; tags 12,
     * 13 and 20 may answer later through a wrapper object.
     */
    override fun handleMessage(message: Any?, reply: ReplySink) {
        when (tag) {
            12 -> {
                val api = delegate as FirebaseCoreApi.HostApi
                val list = ArrayList<Any?>()
                val result = TaskResultReply(list, reply)
                val plugin = api as FirebaseCorePlugin
                val completer = Completer<Any?>()
                // The work runs on the shared cached thread pool as a DispatchTask with code 14.
                // listenResult then connects the completer to TaskResultReply, which fills the
                // list and replies once the task completes.
                FlutterFirebasePlugin.cachedThreadPool.execute(DispatchTask(plugin, 14, completer))
                FirebaseCorePlugin.listenResult(completer, result)
            }
            13 -> {
                val api = delegate as PickerMessages.PickerApi
                val list = ArrayList<Any?>()
                // Expected order: source spec, video options, general options.
                val args = message as ArrayList<*>
                val source = args[0] as PickerMessages.SourceSpec
                val videoOptions = args[1] as PickerMessages.VideoOptions
                val options = args[2] as PickerMessages.GeneralOptions
                val result = PickerReply(list, reply)
                val pickerDelegate = (api as PickerPlugin).currentDelegate()
                val error: RuntimeException
                // With no current picker delegate, the result fails with the no_activity error
                // instead of launching anything.
                if (pickerDelegate == null) {
                    error = PickerMessages.PickerError("no_activity", "image_picker plugin requires a foreground activity.")
                } else {
                    val camera = source.camera
                    // A camera value of 0 leaves cameraDevice unchanged. Otherwise an ordinal
                    // index of 1 sets the device to 2, and any other index sets it to 1.
                    if (camera != 0) {
                        pickerDelegate.cameraDevice = if (Ordinals.indexOf(camera) != 1) 1 else 2
                    }
                    if (!options.allowMultiple) {
                        // Source type index 0 records video from the camera and index 1 picks an
                        // existing video.
                        when (Ordinals.indexOf(source.type)) {
                            0 -> {
                                // When startRequest refuses the request, reportAlreadyActive
                                // answers the result and nothing is launched.
                                if (!pickerDelegate.startRequest(null, videoOptions, result)) {
                                    PickerDelegate.reportAlreadyActive(result)
                                    return
                                }
                                val permissions = pickerDelegate.permissions
                                // The runtime check runs only when needsCameraPermission reports
                                // that the activity needs it.
                                if (permissions != null &&
                                    PickerUtils.needsCameraPermission((permissions as PickerDelegate.ActivityPermissions).activity)
                                ) {
                                    val activityPermissions = permissions as PickerDelegate.ActivityPermissions
                                    // A result other than PERMISSION_GRANTED means the camera
                                    // permission is not granted. The permission request goes out under code 2355 and
                                    // capture does not start here.
                                    if (PermissionChecks.check(activityPermissions.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                                        val requested = arrayOf("android.permission.CAMERA")
                                        PermissionRequests.request(activityPermissions.activity, requested, 2355)
                                        return
                                    }
                                }
                                // Reached only when the permission is not needed or is already
                                // granted.
                                pickerDelegate.launchVideoCapture()
                            }
                            1 -> {
                                val usePhotoPicker = options.usePhotoPicker
                                if (!pickerDelegate.startRequest(null, videoOptions, result)) {
                                    PickerDelegate.reportAlreadyActive(result)
                                    return
                                }
                                val activity: Activity = pickerDelegate.activity
                                val intent: Intent
                                if (usePhotoPicker) {
                                    val picker = VisualMediaPicker()
                                    val request = PickRequest()
                                    request.mediaKind = VisualMediaPicker.MediaKind.videoOnly
                                    intent = picker.createIntent(activity, request)
                                } else {
                                    intent = Intent("android.intent.action.GET_CONTENT")
                                    intent.setType("video/*")
                                }
                                // The picked video comes back through the activity's result
                                // handling under request code 2352, which differs from the 2355
                                // permission code.
                                activity.startActivityForResult(intent, 2352)
                            }
                        }
                        // Returning here skips result.fail, because the started request answers
                        // the result later.
                        return
                    }
                    error = RuntimeException("Multi-video selection is not implemented")
                }
                result.fail(error)
            }
            14 -> {
                val api = delegate as PathMessages.PathHostApi
                var list = ArrayList<Any?>()
                try {
                    // Only the cache directory path is returned. Any Throwable replaces the whole
                    // list with the wrapped error.
                    list.add(0, (api as PathProviderPlugin).context.getCacheDir().getPath())
                } catch (exception: Throwable) {
                    list = PathMessages.wrapError(exception)
                }
                reply.reply(list)
            }
            15 -> {
                val api = delegate as LegacyMessages.LegacyApi
                var list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                // Both strings may be null and are passed to read unchanged.
                val first = args[0] as String?
                val second = args[1] as String?
                try {
                    list.add(0, (api as LegacyPrefsPlugin).read(first, second))
                } catch (exception: Throwable) {
                    list = LegacyMessages.wrapError(exception)
                }
                reply.reply(list)
            }
            16 -> {
                val api = delegate as AsyncPrefsApi
                // Unlike the other branches, this one casts to a plain List, replies with an
                // immutable listOf(null) on success, and wraps errors with ErrorLists.wrap.
                val args = message as List<Any?>
                val key = args[0] as String
                val doubleValue = args[1] as Double
                val options = args[2] as PrefsOptions
                var result: List<Any?>
                try {
                    api.setDouble(key, doubleValue, options)
                    result = listOf(null)
                } catch (exception: Throwable) {
                    result = ErrorLists.wrap(exception)
                }
                reply.reply(result)
            }
            17 -> {
                val api = delegate as LookupMessages.LookupApi
                var list = ArrayList<Any?>()
                // The single nullable string is passed to lookup, and its return value becomes the
                // reply's only element.
                val value = (message as ArrayList<*>)[0] as String?
                try {
                    list.add(0, (api as LookupPlugin).lookup(value))
                } catch (exception: Throwable) {
                    list = LookupMessages.wrapError(exception)
                }
                reply.reply(list)
            }
            18 -> {
                val api = delegate as ServiceMessages.ServiceApi
                var list = ArrayList<Any?>()
                // The request may be null. Success replies with a list holding just null.
                val request = (message as ArrayList<*>)[0] as ServiceMessages.ServiceRequest?
                try {
                    (api as ServicePlugin).handle(request)
                    list.add(0, null)
                } catch (exception: Throwable) {
                    list = ServiceMessages.wrapError(exception)
                }
                reply.reply(list)
            }
            // The identifier picks the CookieManager registered on the host. The answer is sent
            // asynchronously when removeAllCookies calls CookieRemovalCallback, not before this
            // method returns. This branch has no try/catch, so a failed lookup throws out of
            // handleMessage.
            20 -> {
                val api = delegate as WebViewApi.CookieManagerApi
                val list = ArrayList<Any?>()
                val number = (message as ArrayList<*>)[0] as Number?
                val cookieReply = CookieReply(list, reply)
                // Channel numbers may arrive as Integer or Long, so they are converted to Long
                // before the registry lookup.
                val identifier: Long? = number?.toLong()
                val host = api as CookieManagerHost
                val manager: CookieManager? = host.instances.get(identifier) as CookieManager?
                Objects.requireNonNull(manager)
                manager?.removeAllCookies(CookieRemovalCallback(cookieReply))
            }
            21 -> {
                val api = delegate as WebViewApi.CreateApi
                var list = ArrayList<Any?>()
                val number = (message as ArrayList<*>)[0] as Number?
                try {
                    val identifier: Long? = number?.toLong()
                    val factory = api as CallbackFactory
                    // A new callback instance bound to the factory's Flutter API is registered
                    // under the identifier sent from Dart.
                    val instance = CallbackFactory.CallbackInstance(factory.flutterApi)
                    factory.instances.add(identifier, instance)
                    list.add(0, null)
                } catch (exception: Throwable) {
                    list = WebViewApi.wrapError(exception)
                }
                reply.reply(list)
            }
            22 -> {
                val api = delegate as WebViewApi.GeolocationApi
                var list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val number = args[0] as Number?
                val origin = args[1] as String?
                val allow = args[2] as Boolean?
                val retain = args[3] as Boolean?
                try {
                    val identifier: Long? = number?.toLong()
                    val callback = (api as GeolocationHost).instances.get(identifier) as GeolocationPermissions.Callback?
                    Objects.requireNonNull(callback)
                    // A null allow or retain flag throws at the non-null assertion. The catch
                    // turns that into an error reply, like a missing callback.
                    callback?.invoke(origin, allow!!, retain!!)
                    list.add(0, null)
                } catch (exception: Throwable) {
                    list = WebViewApi.wrapError(exception)
                }
                reply.reply(list)
            }
            23 -> {
                // The delegate is itself a MultiCallback, and its own delegate is the
                // InstanceRegistry, so two levels are unwrapped.
                val api = delegate as WebViewApi.TermReply
                var list = ArrayList<Any?>()
                try {
                    // Forget every instance the registry is tracking.
                    val store = ((api as MultiCallback).delegate as InstanceRegistry).instances
                    // All four maps are cleared together so that no identifier, weak or strong
                    // reference, or callback outlives the others.
                    store.identifiers.clear()
                    store.weakInstances.clear()
                    store.strongInstances.clear()
                    store.callbacks.clear()
                    list.add(0, null)
                } catch (exception: Throwable) {
                    list = WebViewApi.wrapError(exception)
                }
                reply.reply(list)
            }
            else -> {
                // Any tag not listed above lands here and sets the enabled flag of the chrome
                // client registered under the identifier.
                val api = delegate as WebViewApi.ChromeClientApi
                var list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val number = args[0] as Number?
                val value = args[1] as Boolean?
                try {
                    val identifier: Long? = number?.toLong()
                    val client = (api as ChromeClientHost).instances.get(identifier) as ChromeClientHost.ChromeClient?
                    Objects.requireNonNull(client)
                    client?.enabled = value
                    list.add(0, null)
                } catch (exception: Throwable) {
                    list = WebViewApi.wrapError(exception)
                }
                reply.reply(list)
            }
        }
    }

    override fun onTokenRefresh(value: Any?) {
        when (tag) {
            5 -> {
                val sync = delegate as TokenSync
                // Tag 5 resubmits whatever the token sync currently holds as pending.
                sync.submit(sync.pending)
            }
            else -> {
                val messaging = delegate as FirebaseMessaging
                // In this branch the argument, not the delegate, is the TopicSync to run.
                val topicSync = value as TopicSync
                // Topic sync only runs while auto-init is enabled.
                val autoInit = messaging.autoInit
                val enabled: Boolean
                // initialize() runs and autoInitEnabled is read under the same lock as the settings
                // object. An explicit setting wins, and only a null one falls back to the app's
                // data collection default.
                synchronized(autoInit) {
                    autoInit.initialize()
                    val configured = autoInit.autoInitEnabled
                    enabled = configured ?: messaging.firebaseApp.isDataCollectionDefaultEnabled()
                }
                if (enabled) {
                    topicSync.syncIfNeeded()
                }
            }
        }
    }
}
