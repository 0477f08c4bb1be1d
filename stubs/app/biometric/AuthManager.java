// Stand-in for AndroidX BiometricManager under the name app.compat uses (check = canAuthenticate).
package app.biometric;

public class AuthManager extends biometric.AuthManager {
    public AuthManager(android.content.Context context) {
        super(context);
    }

    public int check(int authenticators) {
        return canAuthenticate(authenticators);
    }
}
