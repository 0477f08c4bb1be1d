/*
 * Finishes an authentication: it clears the plugin's helper and its in-progress flag, then replies
 * with the result code. The tag argument is not stored. Clearing first lets a new request begin as
 * soon as Dart has the answer.
 */
package lambdas;

import localauth.AuthReply;
import localauth.LocalAuthPlugin;

public final class AuthCallback implements localauth.AuthHelper.Completion {
    private final LocalAuthPlugin plugin;
    private final AuthReply reply;

    public AuthCallback(LocalAuthPlugin plugin, int tag, AuthReply reply) {
        this.plugin = plugin;
        this.reply = reply;
    }

    @Override
    public void complete(int result) {
        plugin.authHelper = null;
        plugin.authInProgress.set(false);
        reply.success(result);
    }
}
