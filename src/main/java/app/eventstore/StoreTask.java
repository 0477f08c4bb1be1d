/*
 * Declares a unit of work that returns one result object.
 */
package app.eventstore;

public interface StoreTask {
    Object run();
}
