/*
 * Abstract base declaring runQueued, which takes an operation and the action that carries it out.
 */
package sqlite;

public abstract class Database {
    public abstract void runQueued(sqliteops.BaseOperation operation, Runnable action);
}
