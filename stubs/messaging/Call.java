// Stand-in for Flutter's MethodCall under the name messaging.Call.
package messaging;

public interface Call {
    String method();

    <T> T argument(String key);
}
