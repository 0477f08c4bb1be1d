/*
 * Passes the context to the base path provider and adopts the local host API type.
 */
package app.paths;

public class PathApiImpl extends pathprovider.PathProviderPlugin implements PathApi.HostApi {
    public PathApiImpl(android.content.Context context) {
        super(context);
    }
}
