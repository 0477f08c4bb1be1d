// Stand-in for Play services' OnSuccessListener, under the name whose method is onTokenRefresh.
package tasks;

public interface RequestAllowReply extends SuccessListener<Object> {
    void onTokenRefresh(Object value);

    @Override
    default void onSuccess(Object value) {
        onTokenRefresh(value);
    }
}
