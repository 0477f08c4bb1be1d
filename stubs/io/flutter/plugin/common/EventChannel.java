// Stand-in for Flutter's EventChannel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class EventChannel {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private final BinaryMessenger messenger;
    private final String name;
    private Sink active;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = CODEC.decodeMethodCall(message);
            if (call.method.equals("listen")) {
                if (active != null) {
                    handler.onCancel(null);
                }
                active = new Sink();
                handler.onListen(call.arguments, active);
            } else {
                // Any non-listen method cancels here, even without an active stream; Flutter
                // handles only cancel, replies with an error when no stream is active, and replies
                // null to other methods.
                active = null;
                handler.onCancel(call.arguments);
            }
            reply.reply(CODEC.encodeSuccessEnvelope(null));
        }, null);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final class Sink implements EventSink, messaging.EventStream.Sink {
        private void post(ByteBuffer bytes) {
            if (active == this) {
                messenger.send(name, bytes, null);
            }
        }

        @Override
        public void success(Object event) {
            post(CODEC.encodeSuccessEnvelope(event));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            post(CODEC.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void endOfStream() {
            post(null);
            active = null;
        }
    }
}
