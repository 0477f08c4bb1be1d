package app.auth;

import localauth.AuthMessages;

public class AuthPlugin extends localauth.AuthPlugin implements AuthApi.HostApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, AuthPlugin api) {
        AuthMessages.bind(messenger, AuthMessages.CODEC, "local_auth_android.LocalAuthApi.",
                "authenticate", new app.bridge.TaggedHandler(15, api),
                "deviceCanSupportBiometrics", new app.compat.ChannelHandler(17, api),
                "getEnrolledBiometrics", new unnamed.TaskDispatcher(14, api));
    }
}
