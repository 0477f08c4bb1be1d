/*
 * Serves slices of an in-memory byte array: load copies the requested range and hands it, with its
 * offset, to the listener on the calling thread.
 */
package sources;
public class Stream {
    public interface Listener {
        void onLoaded(long offset, byte[] data);
    }
    public static class Request {
        public final long offset;
        public final int length;
        public Request(long offset, int length) {
            this.offset = offset;
            this.length = length;
        }
    }
    private final byte[] data;
    private final Listener listener;
    public Stream(byte[] data, Listener listener) {
        this.data = data;
        this.listener = listener;
    }
    public void load(long offset, int length) {
        // The end is clamped to the array, so 10 bytes with offset 8 and length 5 delivers 2
        // bytes; an offset past the array makes copyOfRange throw.
        int end = (int) Math.min(data.length, offset + length);
        listener.onLoaded(offset, java.util.Arrays.copyOfRange(data, (int) offset, end));
    }
}
