// Stand-in for a thread factory that applies a priority and a StrictMode policy.
package threads;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

public final class ThreadConfig implements ThreadFactory {
    public final String name;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(String name, int priority, StrictMode.ThreadPolicy policy) {
        this.name = name;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public Thread newThread(Runnable work) {
        return new Thread(new app.tasks.MessageRunnable(this, 11, work), name);
    }
}
