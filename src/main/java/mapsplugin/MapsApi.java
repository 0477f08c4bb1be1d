/*
 * Registers one message handler per map call, each answering through a Result that wraps the value
 * for Dart. A success reply is a one-element list holding the value, and an error reply is what
 * pigeon.ErrorLists.wrap builds. A RuntimeException thrown by MapController.handle becomes an
 * error reply instead of escaping the handler.
 */
package mapsplugin;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import mapplugin.MapController;

import java.util.Collections;
import java.util.List;

public final class MapsApi {
    public static final class Codec {
        public static final mapplugin.Messages.MessagesCodec instance = mapplugin.Messages.MessagesCodec.INSTANCE;
    }

    /** Puts the map's calls on Dart's channels "dev.flutter.pigeon.google_maps_flutter_android.MapsApi.<call>.<id>". */
    @SuppressWarnings("unchecked")
    public static void setUp(BinaryMessenger messenger, String id, MapController api) {
        // These names must match the cases of MapController.handle; each update name reaches its
        // default branch.
        for (String call : ("updateMarkers updateCircles updatePolygons updatePolylines updateTileOverlays "
                + "updateClusterManagers moveCamera getScreenCoordinate getLatLng getVisibleRegion takeSnapshot").split(" ")) {
            hostapi.HostMessages.bind(messenger, Codec.instance, "google_maps_flutter_android.MapsApi.", call + "." + id,
                    (BasicMessageChannel.MessageHandler<Object>) (message, reply) -> {
                        MapsMessages.Result<Object> result = new MapsMessages.Result<Object>() {
                            public void success(Object value) {
                                reply.reply(Collections.singletonList(value));
                            }

                            public void error(Throwable error) {
                                reply.reply(pigeon.ErrorLists.wrap(error));
                            }
                        };
                        try {
                            // The message is the call's argument list, cast without checks.
                            api.handle(call, (List<Object>) message, result);
                        } catch (RuntimeException e) {
                            result.error(e);
                        }
                    });
        }
    }
}
