/*
 * Nests the authentication host API type, which adds nothing to the inherited message interface.
 */
package app.auth;

public class AuthApi extends hostapi.HostMessages {
    public interface HostApi extends localauth.AuthMessages.AuthApi {
    }
}
