/*
 * Declares an empty observer marker interface for the registry.
 */
package registry;

public interface Registry {
    interface Observer {
    }
}
