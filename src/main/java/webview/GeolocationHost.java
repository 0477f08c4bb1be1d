/*
 * Geolocation permission callback host API that holds only the shared Dispatcher.
 */
package webview;

public class GeolocationHost implements WebViewApi.GeolocationApi {
    public final Dispatcher instances;

    public GeolocationHost(Dispatcher instances) {
        this.instances = instances;
    }
}
