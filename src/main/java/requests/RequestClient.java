/*
 * Listener interface that receives request-data objects from a request client.
 */
package requests;

public interface RequestClient {
    interface Listener {
        void onRequest(requestdata.Request request);
    }
}
