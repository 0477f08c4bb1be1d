/*
 * Final class declaring no members; it cannot be subclassed.
 */
package store;

public final class StoreHolder {
}
