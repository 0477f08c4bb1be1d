/*
 * Adds an abstract execute for pending calls to sqlite.Database's runQueued.
 */
package storage;

public abstract class Database extends sqlite.Database {
    public abstract void execute(calls.PendingCall call);
}
