// Stand-in for the Firebase messaging plugin under its obfuscated name eg.g_2: y is its channel.
package eg;

public class g_2 extends app.messagingplugin.MessagingPlugin {
    public zf.k_2 y;

    public void onAttachedToEngine(FlutterPluginBinding binding) {
        super.onAttachedToEngine(binding);
        y = channel;
    }
}
