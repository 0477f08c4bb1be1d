/*
 * Aliases in the maps package: a TilePoint subclass, which the codec encodes under its parent's
 * tag, and the shared codec instance.
 */
package maps;

public final class Messages {
    public static final class TilePoint extends mapplugin.Messages.TilePoint {
        public TilePoint(long x, long y) {
            super(x, y);
        }
    }

    public static final class MessagesCodec {
        public static final mapplugin.Messages.MessagesCodec INSTANCE = mapplugin.Messages.MessagesCodec.INSTANCE;
    }
}
