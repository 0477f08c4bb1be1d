/*
 * Defines the local-auth message types and the codec that carries them. AuthOptions, AuthStrings
 * and Classification travel under type bytes 128, 129 and 130, in their order of registration.
 * Each reader pulls its fields by their position in the list.
 */
package localauth;

import hostapi.HostMessages;

public class AuthMessages extends HostMessages {
    public interface AuthApi {
    }

    public static class AuthOptions {
        public boolean biometricOnly;
    }

    public static class AuthStrings {
        public String reason;
        public String signInTitle;
        public String biometricHint;
        public String cancelButton;
    }

    public static class Classification implements Encodable {
        public int value;

        @Override
        public java.util.List<Object> toList() {
            // Reverses enumValue: a stored 0 goes out as null, and a stored n goes out as n - 1,
            // so 3 is sent as 2.
            return java.util.Collections.singletonList(value == 0 ? null : value - 1);
        }
    }

    public static final Codec CODEC = new Codec().add(AuthOptions.class, l -> {
        AuthOptions options = new AuthOptions();
        // Anything other than a true Boolean, including null, reads as false.
        options.biometricOnly = Boolean.TRUE.equals(l.get(0));
        return options;
    }).add(AuthStrings.class, l -> {
        AuthStrings strings = new AuthStrings();
        // The order here (reason, title, hint, cancel) must match the order the Dart side writes.
        strings.reason = (String) l.get(0);
        strings.signInTitle = (String) l.get(1);
        strings.biometricHint = (String) l.get(2);
        strings.cancelButton = (String) l.get(3);
        return strings;
    }).add(Classification.class, l -> {
        Classification classification = new Classification();
        classification.value = enumValue(l.get(0));
        return classification;
    });
}
