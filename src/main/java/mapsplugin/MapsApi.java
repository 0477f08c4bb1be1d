package mapsplugin;

public final class MapsApi {
    public static final class Codec {
        public static final mapplugin.Messages.MessagesCodec instance = mapplugin.Messages.MessagesCodec.INSTANCE;
    }
}
