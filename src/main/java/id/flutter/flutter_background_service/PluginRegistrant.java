/*
 * Wires the plugins into the engine when MainActivity configures it. Seven plugins are added to
 * the engine's plugin registry, so they get the engine's attach callbacks and bind their own
 * channels. The rest are bound directly on the Dart executor through their static setUp methods.
 * Most of these are built with the application context; geolocation alone takes the activity
 * itself.
 */
package id.flutter.flutter_background_service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/** Creates each plugin and puts its handlers on the engine's channels. */
public final class PluginRegistrant {

    /**
     * The private constructor keeps the class static-only.
     */
    private PluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine, FragmentActivity activity) {
        // The Dart executor serves as the BinaryMessenger for every channel bound directly below.
        BinaryMessenger messenger = engine.getDartExecutor();
        // The application context outlives the activity, so the APIs built from it don't keep the
        // activity alive.
        Context context = activity.getApplicationContext();
        // Plugins added to the registry register their channels in onAttachedToEngine, as
        // PickerPlugin does, instead of through a setUp call here.
        engine.getPlugins().add(new unnamed.WakelockPlusPlugin());
        engine.getPlugins().add(new firebasecore.FirebaseCorePlugin());
        engine.getPlugins().add(new app.messagingplugin.MessagingPlugin());
        engine.getPlugins().add(new mapsplugin.MapsPlugin());
        engine.getPlugins().add(new webview.InstanceRegistry());
        engine.getPlugins().add(new imagepicker.PickerPlugin());
        engine.getPlugins().add(new app.auth.AuthPlugin());
        app.options.OptionApiImpl.setUp(messenger, new app.options.OptionApiImpl(context));
        preferences.LegacyPrefsPlugin.setUp(messenger, new preferences.LegacyPrefsPlugin(context));
        lookup.LookupPlugin.setUp(messenger, new lookup.LookupPlugin(context));
        service.ServicePlugin.setUp(messenger, new service.ServicePlugin());
        video.VideoPlugin.setUp(messenger, new video.VideoPlugin());
        hostapi.HostApiImpl.setUp(messenger, new hostapi.HostApiImpl(context));
        platformversion.PlatformVersionPlugin.setUp(messenger, new platformversion.PlatformVersionPlugin());
        closeaction.CloseActionPlugin.setUp(messenger, new closeaction.CloseActionPlugin(context));
        // Geolocation receives the activity rather than a context, because its location client
        // needs an Activity.
        geolocation.GeolocatorPlugin.setUp(messenger, activity);
        sqlite.SqlitePlugin.setUp(messenger, new sqlite.SqlitePlugin(context));
        compress.CompressPlugin.setUp(messenger, new compress.CompressPlugin(context));
    }
}
