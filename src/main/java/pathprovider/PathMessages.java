/*
 * Declares empty API interfaces, two of which extend a common path API.
 */
package pathprovider;

public class PathMessages extends hostapi.HostMessages {
    public interface PathApi {
    }

    public interface PathHostApi extends PathApi {
    }

    public interface PathProviderApi extends PathApi {
    }
}
