// Stand-in for Play services' ApiException: a failure carrying a Status.
package api;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}
