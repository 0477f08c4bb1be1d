/*
 * Defines the data classes and codec for the map's Pigeon-style channels, plus the result
 * interfaces and the callback sender. Each Data subclass lists its fields for writing and reads
 * them back in the same order. MessagesCodec tags each one with a byte of 129 plus its index in
 * TYPES and encodes its fields as a list. MapsCallbackApi builds a new BasicMessageChannel per
 * call, named from the method and the suffix, and passes the reply to ChannelReply.
 */
package mapplugin;

import io.flutter.plugin.common.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;

public class Messages {
    /**
     * ChannelReply builds one from the first three elements of an error reply.
     */
    public static class FlutterError extends pigeon.PigeonException {
        public FlutterError(String code, String message, Object details) {
            super(code, message, details);
        }
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /**
     * For calls whose success carries no value, such as replies to Dart callbacks.
     */
    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    public static FlutterError createConnectionError(String channelName) {
        // The details are an empty string, not null.
        return new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    /**
     * fields and set must use one order, because the codec writes fields() as a list and decodes
     * by passing that list to set.
     */
    public abstract static class Data {
        abstract Object[] fields();

        abstract void set(List<Object> l);
    }

    public static class LatLngData extends Data {
        public Double latitude;
        public Double longitude;

        Object[] fields() { return new Object[] {latitude, longitude}; }

        void set(List<Object> l) {
            latitude = (Double) l.get(0);
            longitude = (Double) l.get(1);
        }
    }

    public static class LatLngBoundsData extends Data {
        public LatLngData northeast;
        public LatLngData southwest;

        Object[] fields() { return new Object[] {northeast, southwest}; }

        void set(List<Object> l) {
            northeast = (LatLngData) l.get(0);
            southwest = (LatLngData) l.get(1);
        }
    }

    public static class CameraPositionData extends Data {
        public Double bearing;
        public LatLngData target;
        public Double tilt;
        public Double zoom;

        Object[] fields() { return new Object[] {bearing, target, tilt, zoom}; }

        void set(List<Object> l) {
            bearing = (Double) l.get(0);
            target = (LatLngData) l.get(1);
            tilt = (Double) l.get(2);
            zoom = (Double) l.get(3);
        }
    }

    public static class ClusterData extends Data {
        public String clusterManagerId;
        public LatLngData position;
        public LatLngBoundsData bounds;
        public List<String> markerIds;

        Object[] fields() { return new Object[] {clusterManagerId, position, bounds, markerIds}; }

        @SuppressWarnings("unchecked")
        void set(List<Object> l) {
            clusterManagerId = (String) l.get(0);
            position = (LatLngData) l.get(1);
            bounds = (LatLngBoundsData) l.get(2);
            markerIds = (List<String>) l.get(3);
        }
    }

    /**
     * set widens through Number.longValue because the standard codec decodes a small Dart int as
     * Integer.
     */
    public static class TilePoint extends Data {
        public Long x;
        public Long y;

        public TilePoint() {
        }

        public TilePoint(long x, long y) {
            this.x = x;
            this.y = y;
        }

        Object[] fields() { return new Object[] {x, y}; }

        void set(List<Object> l) {
            x = ((Number) l.get(0)).longValue();
            y = ((Number) l.get(1)).longValue();
        }
    }

    /**
     * Also implements bridge.Api.Response, so TileController's request reads the tile through
     * these getters.
     */
    public static class TileData extends Data implements bridge.Api.Response {
        public Long width;
        public Long height;
        public byte[] data;

        public Long getWidth() { return width; }

        public Long getHeight() { return height; }

        public byte[] getData() { return data; }

        Object[] fields() { return new Object[] {width, height, data}; }

        void set(List<Object> l) {
            width = ((Number) l.get(0)).longValue();
            height = ((Number) l.get(1)).longValue();
            data = (byte[]) l.get(2);
        }
    }

    /**
     * The order fixes the wire tags: LatLngData is 129, LatLngBoundsData 130 and so on up to
     * TileData at 134, so reordering changes every tag.
     */
    private static final List<Class<? extends Data>> TYPES = Arrays.asList(LatLngData.class, LatLngBoundsData.class,
            CameraPositionData.class, ClusterData.class, TilePoint.class, TileData.class);

    public static class MessagesCodec extends StandardMessageCodec {
        public static final MessagesCodec INSTANCE = new MessagesCodec();

        @Override
        @SuppressWarnings("unchecked")
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Example: the byte 131 gives index 2, CameraPositionData. The mask turns a negative
            // byte into 128 to 255, and tags outside 129 to 134 go to the standard codec.
            int index = (type & 0xFF) - 129;
            if (index < 0 || index >= TYPES.size()) return super.readValueOfType(type, buffer);
            try {
                // Uses the public no-argument constructor that each listed class has; TilePoint
                // declares its own.
                Data data = TYPES.get(index).getDeclaredConstructor().newInstance();
                // The value that follows the tag is the field list.
                data.set((List<Object>) readValue(buffer));
                return data;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (!(value instanceof Data)) {
                super.writeValue(stream, value);
                return;
            }
            // Takes the first TYPES entry the value is an instance of, so subclasses such as
            // maps.Messages.TilePoint encode under their parent's tag, 133.
            int index = 0;
            while (!TYPES.get(index).isInstance(value)) index++;
            stream.write(129 + index);
            // The fields are copied into an ArrayList so that the standard codec writes them as a
            // list; nested Data fields come back through this method.
            writeValue(stream, new ArrayList<>(Arrays.asList(((Data) value).fields())));
        }
    }

    public static class MapsCallbackApi {
        public final BinaryMessenger messenger;
        public final String channelSuffix;

        public MapsCallbackApi(BinaryMessenger messenger, String suffix) {
            this.messenger = messenger;
            // Example: suffix "3" gives ".3", so onMarkerTap goes to
            // ...MapsCallbackApi.onMarkerTap.3; a null or empty suffix adds nothing.
            this.channelSuffix = suffix == null || suffix.isEmpty() ? "" : "." + suffix;
        }

        public void send(String method, Object... args) {
            String channel = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + method + channelSuffix;
            // The arguments go as one list in call order, and ChannelReply checks the reply before
            // passing it to a CallbackReply.
            new BasicMessageChannel<>(messenger, channel, MessagesCodec.INSTANCE, null)
                    .send(new ArrayList<>(Arrays.asList(args)), new ChannelReply(new CallbackReply(), channel, 0));
        }
    }
}
