/*
 * A host API interface that only extends CoreApi.HostApi.
 */
package firebasecore;

public final class FirebaseCoreApi {
    public interface HostApi extends CoreApi.HostApi {
    }
}
