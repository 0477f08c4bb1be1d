/*
 * Declares the two wake-lock calls, isEnabled and toggle, and binds an implementation to their
 * named message channels. Both channels share one codec taken from a lazily created value. Passing
 * null to setUp clears both handlers instead of installing them. isEnabled messages are handled by
 * TaskDispatcher kind 0, which replies with the returned status as the single list element.
 */
package unnamed;

import channel.MessageChannel;
import channel.MessageCodec;
import channel.Messenger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lazy.LazyValue;

import pigeon.PigeonException;

public interface WakelockPlusApi {
    public static final Companion companion = Companion.INSTANCE;

    StatusMessage isEnabled() throws PigeonException;

    void toggle(ToggleMessage toggleMessage) throws PigeonException;

    public final class Companion {

        public static final Companion INSTANCE = new Companion();
        /**
         * Built on the first getValue call from CodecInitializer, which returns
         * WakelockPlusCodec.INSTANCE.
         */
        public static final LazyValue codec;

        public static final class CodecInitializer extends Lambda<WakelockPlusCodec> implements Function0<WakelockPlusCodec> {
            public static final CodecInitializer INSTANCE = new CodecInitializer();

            public CodecInitializer() {
                super(0);
            }

            @Override
            public final WakelockPlusCodec invoke() {
                return WakelockPlusCodec.INSTANCE;
            }
        }

        static {
            CodecInitializer initializer = CodecInitializer.INSTANCE;
            codec = new LazyValue<>(initializer);
        }

        /**
         * The toggle channel is set up first and the isEnabled channel second, each on the same
         * messenger.
         */
        public static void setUp(Messenger messenger, WakelockPlusApi wakelockPlusApi) {
            MessageChannel toggleChannel = new MessageChannel<>(messenger, "dev.flutter.pigeon.WakelockPlusApi.toggle",
                    (MessageCodec) codec.getValue(), null);
            if (wakelockPlusApi != null) {
                // Toggle messages go to CallbackAdapter with kind 0.
                toggleChannel.setMessageHandler(new CallbackAdapter(0, wakelockPlusApi));
            } else {
                toggleChannel.setMessageHandler(null);
            }
            MessageChannel enabledChannel = new MessageChannel<>(messenger,
                    "dev.flutter.pigeon.WakelockPlusApi.isEnabled", (MessageCodec) codec.getValue(), null);
            if (wakelockPlusApi != null) {
                enabledChannel.setMessageHandler(new TaskDispatcher(0, wakelockPlusApi));
            } else {
                enabledChannel.setMessageHandler(null);
            }
        }
    }
}
