// Stand-in for Flutter's MethodCall.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall implements messaging.Call {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Flutter also reads JSONObject arguments; here they throw ClassCastException.
        return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
    }
}
