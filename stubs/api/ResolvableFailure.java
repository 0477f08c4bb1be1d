// Stand-in for Play services' ResolvableApiException: a failure whose status has a resolution intent.
package api;

public class ResolvableFailure extends ApiFailure {
    public ResolvableFailure(com.google.android.gms.common.api.Status status) {
        super(status);
    }
}
