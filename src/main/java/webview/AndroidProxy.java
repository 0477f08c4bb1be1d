/*
 * Holds a shared INSTANCE, which ChannelHostImpl and CookieManagerHostApiImpl both reference.
 */
package webview;

public final class AndroidProxy {
    public static final AndroidProxy INSTANCE = new AndroidProxy();
}
