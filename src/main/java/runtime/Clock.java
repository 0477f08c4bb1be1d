/*
 * Supplies a current time as a long, read through now.
 */
package runtime;

public interface Clock {
    long now();
}
