/*
 * Forwards each service request to every registered receiver as a map of the method and its
 * arguments. setUp decodes incoming requests with a custom codec, binds handle to the host
 * channel, and registers a receiver that sends the map on the Dart-side channel.
 */
package service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServicePlugin implements ServiceMessages.ServiceApi {
    public interface ReplyCallback {
        void reply(Object value);
    }

    public final List<ReplyCallback> receivers = new CopyOnWriteArrayList<>();

    public void handle(ServiceMessages.ServiceRequest request) {
        // With no receivers, as is the case before setUp runs, a request fails instead of being
        // silently dropped.
        if (receivers.isEmpty()) {
            throw new IllegalStateException("Service is not running");
        }
        Map<String, Object> message = new HashMap<>();
        message.put("method", request.method);
        message.put("args", request.arguments);
        for (ReplyCallback receiver : receivers) {
            receiver.reply(message);
        }
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, ServicePlugin api) {
        // The request arrives as a list, with the method name at position 0 and the arguments at
        // position 1.
        hostapi.HostMessages.Codec codec = new hostapi.HostMessages.Codec().add(ServiceMessages.ServiceRequest.class, l -> {
            ServiceMessages.ServiceRequest request = new ServiceMessages.ServiceRequest();
            request.method = (String) l.get(0);
            request.arguments = l.get(1);
            return request;
        });
        hostapi.HostMessages.bind(messenger, codec, "background_service.ServiceApi.", "handle", new app.bridge.MultiCallback(18, api));
        // Each request goes on to the Dart side, on the API's host-to-Dart channel.
        io.flutter.plugin.common.BasicMessageChannel<Object> toDart = new io.flutter.plugin.common.BasicMessageChannel<>(
                messenger, "dev.flutter.pigeon.background_service.ServiceFlutterApi.onRequest", codec);
        // Wraps the map in a one-element list and sends it without waiting for a reply.
        api.receivers.add(message -> toDart.send(java.util.Collections.singletonList(message), null));
    }
}
