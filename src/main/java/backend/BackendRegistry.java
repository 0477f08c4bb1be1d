/*
 * Map from string keys to Backend, adding nothing to ConcurrentHashMap, which rejects null keys
 * and values.
 */
package backend;

public final class BackendRegistry extends java.util.concurrent.ConcurrentHashMap<String, Backend> {
}
