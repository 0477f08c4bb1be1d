/*
 * Starts an Android activity for each request Dart sends over the host channel. setUp registers a
 * codec that rebuilds a Request from a two-element list, action first and data second. It then
 * binds the handle channel to a dispatcher that wraps this instance.
 */
package hostapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class HostApiImpl implements HostMessages.HostApi {
    public final Context context;

    public HostApiImpl(Context context) {
        this.context = context;
    }

    public void handle(HostMessages.Request request) {
        // The new-task flag is needed because context is the application context, not an activity,
        // and Android requires this flag to start an activity from a non-activity context.
        Intent intent = new Intent(request.action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (request.data != null) {
            // Data is optional; when it is present it is parsed into a URI, so the intent can
            // target a specific resource.
            intent.setData(Uri.parse(request.data));
        }
        context.startActivity(intent);
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, HostApiImpl api) {
        HostMessages.bind(messenger, new HostMessages.Codec().add(HostMessages.Request.class, l -> {
            HostMessages.Request request = new HostMessages.Request();
            request.action = (String) l.get(0);
            request.data = (String) l.get(1);
            return request;
        }), "host.HostApi.", "handle", new unnamed.TaskDispatcher(16, api));
    }
}
