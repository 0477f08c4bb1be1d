/*
 * Reuses the decoder counters type in this package without changes.
 */
package app.bridge;
public class Stats extends decoder.Counters {
}
