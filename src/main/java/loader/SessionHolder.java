/*
 * Owns a named HandlerThread that starts as soon as it is built. finish uses quitSafely, which
 * lets messages already due run but drops delayed ones.
 */
package loader;

public final class SessionHolder {
    public static final class Worker extends android.os.HandlerThread {
        public Worker(String name) {
            super(name);
            start();
        }

        public void finish() {
            quitSafely();
        }
    }

    public final Worker worker;

    public SessionHolder(String name) {
        worker = new Worker(name);
    }
}
