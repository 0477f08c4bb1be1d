// Stand-in for a library's setup, teardown and refresh stages.
package callbacks;

public interface Stages {
    interface Setup {
        interface Callback extends Action {
        }
    }

    interface Teardown {
        interface Callback extends Action {
        }
    }

    interface Refresh {
        interface Callback extends Action {
        }
    }
}
