/*
 * Empty subclass that brings the library WebViewApi types into this package.
 */
package app.webview;

public class WebViewApi extends webview.WebViewApi {
}
