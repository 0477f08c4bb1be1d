/*
 * Extends the standard message codec with two message types. StatusMessage is written after marker
 * byte 128 and ToggleMessage after marker byte 129, each as a one-element list holding its
 * Boolean. Reading reverses this. Every other value goes to the parent codec.
 */
package unnamed;

import channel.StandardCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WakelockPlusCodec extends StandardCodec {
    public static final WakelockPlusCodec INSTANCE = new WakelockPlusCodec();

    @Override
    public final Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        List toggleFields;
        Intrinsics.checkNotNullParameter(byteBuffer, "buffer");
        // The type arrives as a signed byte, so marker 128 reads back as -128 and marker 129 as
        // -127.
        if (type == -128) {
            Object value = readValue(byteBuffer);
            List statusFields = value instanceof List ? (List) value : null;
            if (statusFields != null) {
                // Element 0 holds the flag, which may be null.
                return new StatusMessage((Boolean) statusFields.get(0));
            }
            // A payload that is not a list yields null instead of a message.
            return null;
        } else if (type != -127) {
            return super.readValueOfType(type, byteBuffer);
        } else {
            Object decoded = readValue(byteBuffer);
            if (decoded instanceof List) {
                toggleFields = (List) decoded;
            } else {
                toggleFields = null;
            }
            if (toggleFields != null) {
                return new ToggleMessage((Boolean) toggleFields.get(0));
            }
            return null;
        }
    }

    @Override
    public final void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        List list;
        Intrinsics.checkNotNullParameter(byteArrayOutputStream, "stream");
        if (obj instanceof StatusMessage) {
            byteArrayOutputStream.write(128);
            list = CollectionsKt.listOf(((StatusMessage) obj).enabled);
        } else if (!(obj instanceof ToggleMessage)) {
            super.writeValue(byteArrayOutputStream, obj);
            return;
        } else {
            byteArrayOutputStream.write(129);
            list = CollectionsKt.listOf(((ToggleMessage) obj).enable);
        }
        // The list is not itself a message, so this recursive call passes it to the parent codec,
        // which writes it right after the marker byte.
        writeValue(byteArrayOutputStream, list);
    }
}
