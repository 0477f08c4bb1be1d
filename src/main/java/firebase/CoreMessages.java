/*
 * Binds the Firebase core host APIs to Flutter message channels. setUp registers four named
 * channels, each with its own Codec, and the handlers on them get the plugin. Codec adds two types
 * encoded as lists, Options under tag 128 and AppInitResult under tag 129. wrapError builds the
 * list used for failure replies.
 */
package firebase;

import io.flutter.plugin.common.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;

public class CoreMessages {
    public interface Result {
        void success(Object result);

        void error(Throwable error);
    }

    public interface AppHostApi {
    }

    public record AppInitResult(String name, firebasecore.CoreApi.Options options, Boolean isAutomaticDataCollectionEnabled,
            Map<String, Object> pluginConstants) {
    }

    public static class Codec extends StandardMessageCodec {
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type != (byte) 128 && type != (byte) 129) {
                return super.readValueOfType(type, buffer);
            }
            // Both tagged types are a list underneath, so the list is decoded first by the normal
            // rules.
            List<Object> list = (List<Object>) readValue(buffer);
            // The index order must match writeValue; element 1 is already Options, because writing
            // gave it its own 128 tag.
            return type == (byte) 128 ? new firebasecore.CoreApi.Options(list) : new AppInitResult((String) list.get(0),
                    (firebasecore.CoreApi.Options) list.get(1), (Boolean) list.get(2), (Map<String, Object>) list.get(3));
        }

        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof firebasecore.CoreApi.Options options) {
                stream.write(128);
                writeValue(stream, options.values);
            } else if (value instanceof AppInitResult result) {
                stream.write(129);
                // Positions 0 to 3 here are the indexes that readValueOfType reads back.
                writeValue(stream, Arrays.asList(result.name, result.options, result.isAutomaticDataCollectionEnabled, result.pluginConstants));
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    public static ArrayList<Object> wrapError(Throwable error) {
        // Three elements: the error's text, its simple class name, and then the cause and stack
        // trace in one string.
        return new ArrayList<>(Arrays.asList(error.toString(), error.getClass().getSimpleName(),
                "Cause: " + error.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(error)));
    }

    public static void setUp(BinaryMessenger messenger, firebasecore.FirebaseCorePlugin plugin) {
        String core = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";
        String apps = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.";
        on(messenger, core + "initializeApp", new app.bridge.TaggedHandler(13, plugin));
        on(messenger, core + "initializeCore", new app.bridge.MultiCallback(12, plugin));
        on(messenger, apps + "setAutomaticDataCollectionEnabled", new app.compat.ChannelHandler(13, plugin));
        on(messenger, apps + "delete", new unnamed.CallbackAdapter(15, plugin));
    }

    private static void on(BinaryMessenger messenger, String name, Object handler) {
        // Because of the cast, a handler object that is not a MessageHandler fails here, at
        // registration.
        new BasicMessageChannel<>(messenger, name, new Codec()).setMessageHandler((BasicMessageChannel.MessageHandler) handler);
    }
}
