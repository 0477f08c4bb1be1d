/*
 * Bundles batch size, retention in ms and chunk bytes, with defaults of 200, seven days and 81920.
 */
package persistence;

public record StoreConfig(int batchSize, long eventRetentionMs, int maxBlobBytes) {
    public static final StoreConfig DEFAULT = new StoreConfig(200, 7L * 24 * 60 * 60 * 1000, 80 * 1024);
}
