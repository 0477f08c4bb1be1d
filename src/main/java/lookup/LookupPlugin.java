/*
 * Answers lookup calls from Dart with a file path resolved through app.lookup.Resolver. The
 * channel is bound with the standard codec, so plain strings travel without custom types.
 */
package lookup;

import android.content.Context;

import java.io.File;
import java.util.Collections;

public class LookupPlugin implements LookupMessages.LookupApi {
    public final Context context;

    public LookupPlugin(Context context) {
        this.context = context;
    }

    public String lookup(String name) {
        File file = app.lookup.Resolver.resolve(context,
                name == null ? Collections.emptyList() : Collections.singletonList(name), false);
        // When no file is resolved, the method returns null, which reaches Dart as null.
        return file == null ? null : file.getPath();
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, LookupPlugin api) {
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "lookup.LookupApi.", "lookup", new app.bridge.MultiCallback(17, api));
    }
}
