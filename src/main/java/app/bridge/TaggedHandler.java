/*
 * Routes many unrelated callback interfaces through one class that holds an int tag and an untyped
 * target; each callback method casts target to the type it needs. Only dispatchResult, dispatch
 * and onMethodCall switch on tag, each with its own set of values and a default branch that
 * catches every other tag. The remaining callbacks ignore tag. Platform-channel calls in
 * onMethodCall read positional arguments from an ArrayList, do the work on the plugin object held
 * in target, and reply with a one-element list or the plugin's wrapped error. A tag paired with
 * the wrong target type fails with ClassCastException at the cast.
 */
package app.bridge;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebStorage;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import media.Metadata;

/**
 * Shared callback implementation; the tag selects which behaviour applies to the target.
 */
public final class TaggedHandler implements mediautil.ListenerSet.Event, geolocation.PositionChangedCallback, tasks.CompleteListener, synchronization.Guard.CriticalSection, exoutil.ListenerSet.Event, tasks.Continuation, tasks.FailureListener, requests.RequestClient.Listener, messaging.MessageChannel.Handler, pluginapi.PluginApi.Callback, messaging.MessageChannel.ReplyHandler, webview.WebViewApi.ChromeCallbacks.Reply, webview.Dispatcher.Reply {
    /**
     * Selects the branch in the three switching methods; a value outside a switch's cases falls to
     * that switch's default.
     */
    public final int tag;
    /**
     * Read differently per method and tag; it must be the type that the chosen branch casts to.
     */
    public final Object target;

    public TaggedHandler(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onRequest(requestdata.Request request) {
        handlers.RequestHandler handler = (handlers.RequestHandler) target;
        handler.getClass();
    }

    @Override
    public final Object then(tasks.Task task) throws IOException {
        ((fcm.RegistrationClient) target).getClass();
        // The task result must be a Bundle; a null result is reported as SERVICE_NOT_AVAILABLE.
        BaseBundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are tried in order: registration_id, then unregistered, then error. Example: a
        // bundle holding only error=RST throws INSTANCE_ID_RESET; any other error string is thrown
        // as the IOException message; a bundle with none of the three keys is logged with a stack
        // trace and treated as SERVICE_NOT_AVAILABLE.
        String registrationId = bundle.getString("registration_id");
        if (registrationId == null) {
            // An unregistered value is returned in the same way as a registration id, so a
            // successful result is always one of the two strings.
            registrationId = bundle.getString("unregistered");
            if (registrationId == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return registrationId;
    }

    /**
     * Cancels the ScheduledFuture held in target once the task completes, whatever the outcome;
     * passing false lets a run already in progress finish instead of interrupting it.
     */
    @Override
    public final void onComplete(tasks.Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void dispatchResult(Object result) {
        // Tags 21, 22, 26 and 27 forward null to the relay in target and drop result. Every other
        // tag treats target as a JsResult.
        switch (tag) {
            case 21:
                ((lambdas.ReplyRelay) target).dispatchResult(null);
                return;
            case 22:
                ((relays.TaggedRelay) target).dispatchResult(null);
                return;
            case 26:
                ((webview.WebViewApi.ViewCallbacks.Reply) target).dispatchResult(null);
                return;
            case 27:
                ((webview.WebViewApi.ClientCallbacks.Reply) target).dispatchResult(null);
                return;
            default:
                JsResult result2 = (JsResult) target;
                // result must be a non-null Boolean here, because unboxing null throws. true
                // confirms the JavaScript dialog and false cancels it.
                Boolean confirmed = (Boolean) result;
                if (confirmed.booleanValue()) {
                    result2.confirm();
                    return;
                } else {
                    result2.cancel();
                    return;
                }
        }
    }

    @Override
    public final void dispatch(Object listener) {
        // Tags 0 to 3 notify media.Player.Listener and tags 7 and 8 notify
        // exoplayer.Player.Listener. Every other tag, including 4 to 6, calls onNotified on an
        // analytics listener and ignores target.
        switch (tag) {
            case 0:
                media.Attributes attributes = (media.Attributes) target;
                ((media.Player.Listener) listener).onAttributesChanged(attributes);
                return;
            case 1:
                // Listeners receive snapshot.getState(), not the snapshot object.
                PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
                ((media.Player.Listener) listener).onSnapshotChanged(snapshot.getState());
                return;
            case 2:
                Metadata metadata = (Metadata) target;
                ((media.Player.Listener) listener).onMetadataChanged(metadata);
                return;
            case 3:
                // core.state is read when dispatch runs, not when this handler was created, so
                // listeners see the state current at dispatch time; the same holds for tag 7.
                PlayerCore core = (PlayerCore) target;
                ((media.Player.Listener) listener).onPlayerStateChanged(core.state);
                return;
            case 7:
                exoplayer.PlayerCoreImpl coreImpl = (exoplayer.PlayerCoreImpl) target;
                ((exoplayer.Player.Listener) listener).onPlayerStateChanged(coreImpl.state);
                return;
            case 8:
                exometadata.MetadataBatch batch = (exometadata.MetadataBatch) target;
                ((exoplayer.Player.Listener) listener).onMetadata(batch);
                return;
            default:
                ((analytics.AnalyticsListener) listener).onNotified();
                return;
        }
    }

    /**
     * Converts each location into a map with LocationMapper and pushes it to the event sink held
     * in target; tag is not consulted.
     */
    @Override
    public final void onLocationChanged(Location location) {
        ((messaging.EventStream.Sink) target).success(geolocation.LocationMapper.toMap(location));
    }

    @Override
    public final void onMethodCall(Object call, messaging.Reply completion) {
        // Each case reads its arguments by position from call, which must be an ArrayList. The
        // reply list holds a single result at index 0, or is replaced entirely by the plugin's
        // wrapError output when the work throws any Throwable.
        switch (tag) {
            case 13:
                firebasecore.CoreApi.HostApi api = (firebasecore.CoreApi.HostApi) target;
                ArrayList replyList = new ArrayList();
                ArrayList argsList = (ArrayList) call;
                // Argument 0 is the app name and argument 1 its options object.
                String name = (String) argsList.get(0);
                firebasecore.CoreApi.Options valueObject = (firebasecore.CoreApi.Options) argsList.get(1);
                firebasecore.ReplyAdapter reply = new firebasecore.ReplyAdapter(replyList, completion);
                firebasecore.FirebaseCorePlugin plugin = (firebasecore.FirebaseCorePlugin) api;
                plugin.getClass();
                tasks.Completer completer = new tasks.Completer();
                // The work is handed to FlutterFirebasePlugin.cachedThreadPool instead of running
                // on this thread. The same completer given to that task is then passed to
                // forwardResult together with the reply adapter.
                FlutterFirebasePlugin.cachedThreadPool.execute(new source.TaggedTask(plugin, valueObject, name, completer, 1));
                firebasecore.FirebaseCorePlugin.forwardResult(completer, reply);
                return;
            case 14:
                picker.Messages.PickerApi api2 = (picker.Messages.PickerApi) target;
                ArrayList replyList2 = new ArrayList();
                ArrayList argsList2 = (ArrayList) call;
                picker.Messages.SourceSpec source = (picker.Messages.SourceSpec) argsList2.get(0);
                picker.Messages.SelectionOptions options = (picker.Messages.SelectionOptions) argsList2.get(1);
                picker.Messages.GeneralOptions generalOptions = (picker.Messages.GeneralOptions) argsList2.get(2);
                picker.ResultReply completion4 = new picker.ResultReply(replyList2, completion);
                picker.PickerDelegate delegate = ((picker.PickerPlugin) api2).getDelegate();
                // A null delegate ends the call with a no_activity error before any request is
                // recorded or launched.
                if (delegate == null) {
                    completion4.error(new picker.Messages.PickerError("no_activity", "image_picker plugin requires a foreground activity."));
                    return;
                }
                int camera = source.camera;
                // A camera value of 0 leaves cameraDevice unchanged. Otherwise ordinal 1 maps to 2
                // and any other ordinal maps to 1; for example, ordinal 0 gives 1.
                if (camera != 0) {
                    delegate.cameraDevice = enums.Ordinals.ordinal(camera) != 1 ? 1 : 2;
                }
                boolean allowMultiple = generalOptions.allowMultiple;
                contract.MediaPicker.ImagesOnly imagesOnly = contract.MediaPicker.ImagesOnly.INSTANCE;
                Activity activity = delegate.activity;
                // Multi-select ignores source.type and always opens an image chooser, under
                // request code 2346.
                if (allowMultiple) {
                    int limit = picker.PickerUtils.getLimit(generalOptions);
                    boolean usePhotoPicker = generalOptions.usePhotoPicker;
                    // setPendingRequest must succeed before any launch; if it returns false, the
                    // caller is answered through finishWithAlreadyActive and no intent starts. The
                    // single-select branches below follow the same rule.
                    if (!delegate.setPendingRequest(options, null, completion4)) {
                        picker.PickerDelegate.finishWithAlreadyActive(completion4);
                        return;
                    }
                    Intent intent;
                    // With the photo picker, the selection cap comes from getLimit. The
                    // GET_CONTENT fallback only sets ALLOW_MULTIPLE and passes no limit.
                    if (Boolean.valueOf(usePhotoPicker).booleanValue()) {
                        contract.MultiMediaPicker multiPicker = new contract.MultiMediaPicker(limit);
                        request.MediaRequest mediaRequest = new request.MediaRequest();
                        mediaRequest.mediaType = imagesOnly;
                        intent = multiPicker.createIntent(activity, mediaRequest);
                    } else {
                        intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    }
                    activity.startActivityForResult(intent, 2346);
                    return;
                }
                // For single selection, ordinal 0 takes the camera path and ordinal 1 the gallery
                // path.
                int sourceType = enums.Ordinals.ordinal(source.type);
                if (sourceType == 0) {
                    if (!delegate.setPendingRequest(options, null, completion4)) {
                        picker.PickerDelegate.finishWithAlreadyActive(completion4);
                        return;
                    }
                    picker.PickerDelegate.PermissionManager permissionManager = delegate.permissionManager;
                    // A null permission manager skips the check and launches the camera directly.
                    // Otherwise CAMERA is checked only when needsCameraPermission returns true for
                    // that manager's activity.
                    if (permissionManager == null ? false : picker.PickerUtils.needsCameraPermission(((picker.PickerDelegate.ActivityPermissionManager) permissionManager).activity)) {
                        picker.PickerDelegate.ActivityPermissionManager permissions = (picker.PickerDelegate.ActivityPermissionManager) permissionManager;
                        // If the permission is not granted, it is requested under code 2345 and
                        // this call returns without launching the camera.
                        if (contextcompat.ContextHelper.checkSelfPermission(permissions.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            String[] permissionNames = {"android.permission.CAMERA"};
                            activitycompat.ActivityHelper.requestPermissions(permissions.activity, permissionNames, 2345);
                            return;
                        }
                    }
                    delegate.launchCamera();
                    return;
                }
                if (sourceType != 1) {
                    return;
                }
                boolean usePhotoPicker2 = generalOptions.usePhotoPicker;
                if (!delegate.setPendingRequest(options, null, completion4)) {
                    picker.PickerDelegate.finishWithAlreadyActive(completion4);
                    return;
                }
                Intent intent3;
                // Same choice as in the multi-select branch, but with no limit and no
                // ALLOW_MULTIPLE, under request code 2342.
                if (Boolean.valueOf(usePhotoPicker2).booleanValue()) {
                    contract.MediaPicker singlePicker = new contract.MediaPicker();
                    request.MediaRequest mediaRequest2 = new request.MediaRequest();
                    mediaRequest2.mediaType = imagesOnly;
                    intent3 = singlePicker.createIntent(activity, mediaRequest2);
                } else {
                    intent3 = new Intent("android.intent.action.GET_CONTENT");
                    intent3.setType("image/*");
                }
                activity.startActivityForResult(intent3, 2342);
                return;
            case 15:
                localauth.AuthMessages.AuthApi api3 = (localauth.AuthMessages.AuthApi) target;
                ArrayList replyList3 = new ArrayList();
                ArrayList argsList3 = (ArrayList) call;
                localauth.AuthMessages.AuthOptions options2 = (localauth.AuthMessages.AuthOptions) argsList3.get(0);
                localauth.AuthMessages.AuthStrings promptInfo = (localauth.AuthMessages.AuthStrings) argsList3.get(1);
                localauth.AuthReply prompt = new localauth.AuthReply(replyList3, completion);
                localauth.LocalAuthPlugin biometricsAuthenticator = (localauth.LocalAuthPlugin) api3;
                // Checks run in order, and each early exit replies with a one-element list holding
                // a code: 2 while an authentication is in progress, 3 for a missing or finishing
                // activity, 4 when the activity is not a FragmentActivity, and 5 when
                // isDeviceSupported returns false.
                AtomicBoolean atomicBoolean = biometricsAuthenticator.authInProgress;
                if (atomicBoolean.get()) {
                    replyList3.add(0, 2);
                    completion.reply(replyList3);
                    return;
                }
                Activity activity2 = biometricsAuthenticator.activity;
                if (activity2 == null || activity2.isFinishing()) {
                    replyList3.add(0, 3);
                    completion.reply(replyList3);
                    return;
                }
                if (biometricsAuthenticator.activity instanceof FragmentActivity) {
                    if (!biometricsAuthenticator.isDeviceSupported()) {
                        replyList3.add(0, 5);
                        completion.reply(replyList3);
                        return;
                    }
                    // authInProgress is set only after every check has passed, so a rejected call
                    // never marks an authentication as running.
                    atomicBoolean.set(true);
                    lambdas.AuthCallback callback = new lambdas.AuthCallback(biometricsAuthenticator, 9, prompt);
                    // Device credentials are only offered when biometrics are not required and the device is secured.
                    boolean useDeviceCredential = false;
                    if (!options2.biometricOnly) {
                        // Example: on SDK 28 with a secure keyguard, device credentials are
                        // enabled. On SDK 22 they never are, because the branch requires SDK 23 or
                        // higher. On SDK 30 and above, the decision comes from
                        // canAuthenticate(DEVICE_CREDENTIAL) instead of the keyguard.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt < 30) {
                            KeyguardManager keyguardManager = biometricsAuthenticator.keyguardManager;
                            if (keyguardManager != null && sdkInt >= 23 && keyguardManager.isDeviceSecure()) {
                                useDeviceCredential = true;
                            }
                        } else {
                            biometric.AuthManager canAuthenticate = biometricsAuthenticator.biometricManager;
                            if (canAuthenticate != null && canAuthenticate.canAuthenticate(Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS) {
                                useDeviceCredential = true;
                            }
                        }
                    }
                    Lifecycle lifecycle = biometricsAuthenticator.lifecycle;
                    FragmentActivity fragmentActivity = (FragmentActivity) biometricsAuthenticator.activity;
                    localauth.AuthHelper authHelper = new localauth.AuthHelper(lifecycle, fragmentActivity, options2, promptInfo, callback, useDeviceCredential);
                    // The helper is stored on the plugin before the prompt starts, so the plugin
                    // holds the helper for the authentication now running.
                    biometricsAuthenticator.authHelper = authHelper;
                    // Observes the lifecycle when one is available; otherwise it registers for
                    // application-wide activity lifecycle callbacks.
                    if (lifecycle != null) {
                        lifecycle.addObserver(authHelper);
                    } else {
                        fragmentActivity.getApplication().registerActivityLifecycleCallbacks(authHelper);
                    }
                    biometric.AuthPrompt biometricPrompt = new biometric.AuthPrompt(fragmentActivity, authHelper.executor, authHelper);
                    // The helper keeps the prompt it created, and authenticate uses the helper's
                    // own promptInfo rather than the raw argument.
                    authHelper.prompt = biometricPrompt;
                    biometricPrompt.authenticate(authHelper.promptInfo);
                    return;
                }
                replyList3.add(0, 4);
                completion.reply(replyList3);
                return;
            case 16:
                pathprovider.PathMessages.PathApi api4 = (pathprovider.PathMessages.PathApi) target;
                ArrayList replyList4 = new ArrayList();
                // Any Throwable raised while resolving the directory becomes a wrapped error reply
                // instead of propagating.
                try {
                    Context context = ((pathprovider.PathProviderPlugin) api4).context;
                    // getDir with mode 0 (MODE_PRIVATE) creates the flutter directory if needed. A
                    // null result falls back to app_flutter under DataPaths.dataDirectory.
                    File fileDir = context.getDir("flutter", 0);
                    if (fileDir == null) {
                        fileDir = new File(paths.DataPaths.dataDirectory(context), "app_flutter");
                    }
                    replyList4.add(0, fileDir.getPath());
                } catch (Throwable error) {
                    replyList4 = pathprovider.PathMessages.wrapError(error);
                }
                completion.reply(replyList4);
                return;
            case 17:
                prefs.PrefsMessages.PrefsApi prefsApi = (prefs.PrefsMessages.PrefsApi) target;
                ArrayList replyList5 = new ArrayList();
                ArrayList argsList4 = (ArrayList) call;
                String key = (String) argsList4.get(0);
                Boolean value = (Boolean) argsList4.get(1);
                try {
                    // commit writes synchronously and its boolean result becomes the reply. A null
                    // value fails on unboxing and is returned as a wrapped error instead.
                    Boolean committed = Boolean.valueOf(((prefs.PrefsPlugin) prefsApi).preferences.edit().putBoolean(key, value.booleanValue()).commit());
                    replyList5.add(0, committed);
                } catch (Throwable error) {
                    replyList5 = prefs.PrefsMessages.wrapError(error);
                }
                completion.reply(replyList5);
                return;
            case 19:
                video.VideoMessages.VideoApi videoApi = (video.VideoMessages.VideoApi) target;
                ArrayList replyList6 = new ArrayList();
                // The only argument is the request at index 0. On success, the reply is a
                // one-element list holding null.
                video.VideoMessages.Request message = (video.VideoMessages.Request) ((ArrayList) call).get(0);
                try {
                    ((video.VideoPlugin) videoApi).handle(message);
                    replyList6.add(0, null);
                } catch (Throwable error) {
                    replyList6 = video.VideoMessages.wrapError(error);
                }
                completion.reply(replyList6);
                return;
            case 20:
                webview.WebViewApi.CookieHostApi webViewHostApiImpl = (webview.WebViewApi.CookieHostApi) target;
                ArrayList replyList7 = new ArrayList();
                ArrayList argsList5 = (ArrayList) call;
                Number instanceIdArg = (Number) argsList5.get(0);
                String url = (String) argsList5.get(1);
                String value2 = (String) argsList5.get(2);
                try {
                    // A null instance id stays null and is passed to getInstance unchanged. If no
                    // CookieManager is found, requireNonNull throws and the error goes back
                    // through wrapError.
                    Long idArg = instanceIdArg == null ? null : Long.valueOf(instanceIdArg.longValue());
                    CookieManager cookieManager = (CookieManager) ((webview.CookieHostImpl) webViewHostApiImpl).instanceManager.getInstance(idArg);
                    Objects.requireNonNull(cookieManager);
                    cookieManager.setCookie(url, value2);
                    replyList7.add(0, null);
                } catch (Throwable error) {
                    replyList7 = webview.WebViewApi.wrapError(error);
                }
                completion.reply(replyList7);
                return;
            case 23:
                webview.WebViewApi.ChannelHostApi channelApi = (webview.WebViewApi.ChannelHostApi) target;
                ArrayList replyList8 = new ArrayList();
                ArrayList argsList6 = (ArrayList) call;
                Number instanceIdArg2 = (Number) argsList6.get(0);
                String domain = (String) argsList6.get(1);
                try {
                    Long idArg2 = instanceIdArg2 == null ? null : Long.valueOf(instanceIdArg2.longValue());
                    webview.ChannelHostImpl channelHost = (webview.ChannelHostImpl) channelApi;
                    Handler handler = channelHost.handler;
                    channelHost.channelCreator.getClass();
                    // Builds a new ScriptChannel for the given name, using the host's flutterApi
                    // and handler, then registers it in the instance manager under the caller's
                    // id.
                    webview.ScriptChannel callback2 = new webview.ScriptChannel(channelHost.flutterApi, domain, handler);
                    channelHost.instanceManager.addInstance(idArg2, callback2);
                    replyList8.add(0, null);
                } catch (Throwable error) {
                    replyList8 = webview.WebViewApi.wrapError(error);
                }
                completion.reply(replyList8);
                return;
            case 24:
                webview.WebViewApi.ChromeClientHostApi chromeApi = (webview.WebViewApi.ChromeClientHostApi) target;
                ArrayList replyList9 = new ArrayList();
                ArrayList argsList7 = (ArrayList) call;
                Number instanceIdArg3 = (Number) argsList7.get(0);
                Boolean enabled = (Boolean) argsList7.get(1);
                try {
                    Long idArg3 = instanceIdArg3 == null ? null : Long.valueOf(instanceIdArg3.longValue());
                    // Looks up the ChromeClient by id and stores the flag on it. A missing
                    // instance fails requireNonNull and is replied as a wrapped error.
                    webview.ChromeClientHostImpl.ChromeClient webSettings = (webview.ChromeClientHostImpl.ChromeClient) ((webview.ChromeClientHostImpl) chromeApi).instanceManager.getInstance(idArg3);
                    Objects.requireNonNull(webSettings);
                    webSettings.returnValue = enabled;
                    replyList9.add(0, null);
                } catch (Throwable error) {
                    replyList9 = webview.WebViewApi.wrapError(error);
                }
                completion.reply(replyList9);
                return;
            default:
                // The default covers every tag not listed above: it clears all WebStorage data for
                // the instance with the given id, using the same null-id and missing-instance
                // handling as the cookie case.
                webview.WebViewApi.StorageHostApi storageApi = (webview.WebViewApi.StorageHostApi) target;
                ArrayList replyList10 = new ArrayList();
                Number instanceIdArg4 = (Number) ((ArrayList) call).get(0);
                try {
                    Long idArg4 = instanceIdArg4 == null ? null : Long.valueOf(instanceIdArg4.longValue());
                    WebStorage storage = (WebStorage) ((webview.StorageHostImpl) storageApi).instanceManager.getInstance(idArg4);
                    Objects.requireNonNull(storage);
                    storage.deleteAllData();
                    replyList10.add(0, null);
                } catch (Throwable error) {
                    replyList10 = webview.WebViewApi.wrapError(error);
                }
                completion.reply(replyList10);
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        geoerror.ErrorCallback errorCallback = (geoerror.ErrorCallback) target;
        // Logs a fixed message and, when a callback is present, reports
        // errorWhileAcquiringPosition; the exception object is not passed on.
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        if (errorCallback != null) {
            errorCallback.onError(geoerror.ErrorCodes.errorWhileAcquiringPosition);
        }
    }

    @Override
    public final Object execute() {
        // Reschedules every active transport context loaded from the store, with the second
        // argument fixed at 1, and returns null as the critical-section result.
        scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) target;
        for (transport.TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
