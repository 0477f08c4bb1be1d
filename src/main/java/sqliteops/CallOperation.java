/*
 * Adapts a messaging Call and its Result to BaseOperation: method and arguments come from the
 * call, while respond and error pass straight to the result's success and error.
 */
package sqliteops;

public class CallOperation extends BaseOperation {
    public final messaging.Call call;
    public final messaging.CallChannel.Result result;

    public CallOperation(messaging.Call call, messaging.CallChannel.Result result) {
        this.call = call;
        this.result = result;
    }

    @Override
    public String method() {
        return call.method();
    }

    @Override
    public Object argument(String key) {
        return call.argument(key);
    }

    @Override
    public void respond(Object value) {
        result.success(value);
    }

    @Override
    public void error(String code, String message, Object details) {
        result.error(code, message, details);
    }
}
