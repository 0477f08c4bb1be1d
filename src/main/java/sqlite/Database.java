package sqlite;

public abstract class Database {
    public abstract void runQueued(r.e_2 operation, Runnable action);
}
