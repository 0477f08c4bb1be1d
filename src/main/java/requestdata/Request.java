/*
 * Immutable request that pairs an integer code with an untyped data payload.
 */
package requestdata;

public final class Request {
    public final int code;
    public final Object data;

    public Request(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
