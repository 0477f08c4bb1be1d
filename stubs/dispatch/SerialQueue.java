// Stand-in for AndroidX's SerialExecutor: runs submitted work one at a time, in order.
package dispatch;

import java.util.ArrayDeque;

public final class SerialQueue {
    public static final class Executor implements java.util.concurrent.Executor {
        private final java.util.concurrent.Executor backing;
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private Runnable active;

        public Executor(java.util.concurrent.Executor backing) {
            this.backing = backing;
        }

        @Override
        public synchronized void execute(Runnable work) {
            queue.add(new DispatchTask(this, 0, work));
            if (active == null) {
                onTaskFinished();
            }
        }

        public synchronized void onTaskFinished() {
            active = queue.poll();
            if (active != null) {
                backing.execute(active);
            }
        }
    }
}
