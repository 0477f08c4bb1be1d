/*
 * Nests the path host API type without adding members.
 */
package app.paths;

public class PathApi extends hostapi.HostMessages {
    public interface HostApi extends pathprovider.PathMessages.PathApi {
    }
}
