/*
 * Checked exception type that message targets may throw from handle.
 */
package app.bridge;
public class PlayerException extends Exception {
}
