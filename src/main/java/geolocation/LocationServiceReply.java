/*
 * Answers a channel call with the boolean from the location service check.
 */
package geolocation;

public class LocationServiceReply implements LocationServiceListener {
    public final channel.CallChannel.Result result;

    public LocationServiceReply(channel.CallChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onLocationServiceResult(boolean usable) {
        result.success(usable);
    }
}
