// Stand-in for a library host that batches queued work on its looper.
package hosting;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public final class Host {
    public boolean scheduled;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Handler handler;

    public Host(Looper looper) {
        this.handler = new Handler(looper);
    }

    public synchronized void post(Runnable work) {
        queue.add(work);
        if (!scheduled) {
            scheduled = true;
            handler.post(new app.tasks.CallbackRunnable(6, new HostListener(this)));
        }
    }

    public void process() {
        for (Runnable next; (next = poll()) != null; ) {
            next.run();
        }
    }

    private synchronized Runnable poll() {
        return queue.poll();
    }

    public static final class HostListener {
        public final Host outer;

        public HostListener(Host host) {
            this.outer = host;
        }
    }
}
