// Stand-in for Play services' client call callbacks.
package tasks;

public interface Operations {
    interface Connect {
        interface Callback extends CompletionHandler { }
    }

    interface Disconnect {
        interface Callback extends CompletionHandler { }
    }

    interface Query {
        interface Callback extends CompletionHandler { }
    }

    interface Update {
        interface Callback extends CompletionHandler { }
    }

    interface Sync {
        interface Callback extends CompletionHandler { }
    }
}
