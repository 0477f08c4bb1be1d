// Stand-in for AndroidX BiometricManager: canAuthenticate answers 12 (no hardware) unless setResult set it.
package biometric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthManager {
    private static final Map<Integer, Integer> RESULTS = new ConcurrentHashMap<>();

    public static void setResult(int authenticators, int result) {
        RESULTS.put(authenticators, result);
    }

    public AuthManager(android.content.Context context) {
    }

    public int canAuthenticate(int authenticators) {
        return RESULTS.getOrDefault(authenticators, 12);
    }
}
