// Stand-in for Flutter's StandardMethodCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return CODEC.encode(-1, call.method, call.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        return new MethodCall((String) CODEC.readValue(message), CODEC.readValue(message));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return CODEC.encode(0, result);
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return CODEC.encode(1, errorCode, errorMessage, errorDetails);
    }

    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        if (envelope.get() == 0) {
            return CODEC.readValue(envelope);
        }
        // Any non-zero flag is read as an error; Flutter's codec throws Envelope corrupted on
        // unknown flags, bad types or leftover bytes.
        throw new FlutterException((String) CODEC.readValue(envelope), (String) CODEC.readValue(envelope),
                CODEC.readValue(envelope));
    }
}
