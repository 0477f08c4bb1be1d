// Stand-in for Flutter's PlatformViewsController and PlatformViewRegistry: the view factories by view type, and the
// platform-views channel's create, which makes the view through its type's factory and lays it out at Dart's size.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, View> views = new HashMap<>();

    public PlatformViewsController(Context context, BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            if (!call.method.equals("create")) {
                // Every method but create gets notImplemented; Flutter's channel also handles
                // dispose, resize, touch, offset and others.
                result.notImplemented();
                return;
            }
            int id = call.argument("id");
            PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
            byte[] params = call.argument("params");
            View view = factory.create(context, id,
                    params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params))).getView();
            view.layout(0, 0, call.<Double>argument("width").intValue(), call.<Double>argument("height").intValue());
            views.put(id, view);
            result.success(null);
        });
    }

    public void registerViewFactory(String viewType, PlatformViewFactory factory) {
        factories.put(viewType, factory);
    }

    public View getPlatformViewById(int id) {
        return views.get(id);
    }
}
