// Stand-in for a library job: a unit of background work, performed once (dispatch.DispatchTask 6).
package jobs;

public class Job {
    private Runnable work;

    public Job(Runnable work) {
        this.work = work;
    }

    public void perform() {
        Runnable next;
        synchronized (this) {
            next = work;
            work = null;
        }
        if (next != null) {
            next.run();
        }
    }
}
