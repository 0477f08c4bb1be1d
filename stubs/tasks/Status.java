// Stand-in for Play services' task status codes (Status.Pending.CODE, Status.Complete.CODE).
package tasks;

public interface Status {
    interface Pending {
        int CODE = 0;
    }

    interface Complete {
        int CODE = 1;
    }
}
