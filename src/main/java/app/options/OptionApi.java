/*
 * Nests a host API type that adds nothing to the path provider interface.
 */
package app.options;

public class OptionApi extends hostapi.HostMessages {
    public interface HostApi extends pathprovider.PathMessages.PathApi {
    }
}
