// Stand-in for a library stream channel's direction states.
package callbacks;

public interface Channel {
    interface Inbound {
        int INITIAL = 0;
    }

    interface Outbound {
        int INITIAL = 0;
    }
}
