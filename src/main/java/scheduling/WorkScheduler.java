/*
 * Schedules work for a transport destination, given the attempt number.
 */
package scheduling;

public interface WorkScheduler {
    void schedule(transport.Destination destination, int attempt);
}
