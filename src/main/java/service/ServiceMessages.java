/*
 * Message types for the service API, including a request that holds a method name and its
 * arguments.
 */
package service;

public class ServiceMessages extends hostapi.HostMessages {
    public static final class ServiceRequest {
        public String method;
        public Object arguments;
    }

    public interface ServiceApi {
    }
}
