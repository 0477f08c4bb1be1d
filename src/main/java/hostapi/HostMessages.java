/*
 * Supplies the shared plumbing for the typed message channels the plugins use. A Codec accepts
 * extra classes in order, each with a reader that rebuilds an object from a list. The nth class
 * added travels under type byte 128 + n, written as its toList() list. bind then attaches one
 * handler per method name to a BasicMessageChannel that uses that codec. enumValue and wrapError
 * are small helpers shared by the message classes.
 */
package hostapi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class HostMessages {
    public static ArrayList<Object> wrapError(Throwable error) {
        return pigeon.ErrorLists.wrap(error);
    }

    public interface Encodable {
        List<Object> toList();
    }

    public static class Codec extends StandardMessageCodec {
        private final List<Class<?>> types = new ArrayList<>();
        private final List<Function<List<Object>, Object>> readers = new ArrayList<>();

        public Codec add(Class<?> type, Function<List<Object>, Object> reader) {
            types.add(type);
            readers.add(reader);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Custom type bytes start at 128. The mask turns the signed byte back into 0 to 255,
            // so the first type added reads as 128 - 128 = 0 and the second as 1. A standard byte
            // such as 5 gives -123 and falls through to the base reader.
            int i = (type & 0xFF) - 128;
            return i >= 0 && i < readers.size() ? readers.get(i).apply((List<Object>) readValue(buffer))
                    : super.readValueOfType(type, buffer);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // Only the exact runtime class matches, so a subclass of a registered type falls back
            // to the standard writer.
            int i = types.indexOf(value == null ? null : value.getClass());
            if (i < 0) {
                super.writeValue(stream, value);
                return;
            }
            // A registered value is written as its marker byte followed by its fields list, which
            // is itself written recursively.
            stream.write(128 + i);
            writeValue(stream, ((Encodable) value).toList());
        }
    }

    @SuppressWarnings("unchecked")
    public static void bind(BinaryMessenger messenger, MessageCodec<Object> codec, String prefix, Object... pairs) {
        // pairs alternates a channel suffix and a handler, so it must have an even length. For
        // example, prefix host.HostApi. with name handle yields channel
        // dev.flutter.pigeon.host.HostApi.handle.
        for (int i = 0; i < pairs.length; i += 2) {
            new BasicMessageChannel<>(messenger, "dev.flutter.pigeon." + prefix + pairs[i], codec)
                    .setMessageHandler((BasicMessageChannel.MessageHandler<Object>) pairs[i + 1]);
        }
    }

    public static int enumValue(Object index) {
        // Shifts a wire enum index up by one so that 0 can stand for null: null gives 0, index 0
        // gives 1 and index 2 gives 3.
        return index == null ? 0 : ((Number) index).intValue() + 1;
    }

    public static final class Request {
        public String action;
        public String data;
    }

    public interface HostApi {
    }
}
