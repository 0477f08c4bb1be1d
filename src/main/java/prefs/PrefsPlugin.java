/*
 * Reads Android shared preferences from the default file or a named file and turns specially
 * prefixed strings back into lists or doubles. read fetches the raw entries and passes each one
 * through decode, which sends list-prefixed strings to ListEncoder and parses double-prefixed
 * ones. ListEncoder serializes a copy of a list and Base64-encodes it without line breaks.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrefsPlugin implements PrefsMessages.PrefsApi {
    /**
     * Markers that go in front of encoded values in stored strings; decode checks for them and
     * strips them off.
     */
    public static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    public static final class ListEncoder {
        public String encode(List<?> values) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    // An ArrayList copy is written, so the list type in the stream does not depend
                    // on the caller's list.
                    out.writeObject(new ArrayList<>(values));
                }
                return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                // Stream and encoding errors are wrapped, so callers see an unchecked
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }

        public Object decode(String encoded) {
            try {
                return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, 0))).readObject();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final Context context;
    public final SharedPreferences preferences;
    public final ListEncoder listEncoder = new ListEncoder();

    public PrefsPlugin(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    private Object decode(Object value) {
        // Values that are not strings, including null, become an empty string here, match neither
        // marker and are returned unchanged.
        String s = value instanceof String ? (String) value : "";
        // For example, the double marker followed by "1.5" yields Double 1.5, and text after the
        // list marker goes to ListEncoder.decode.
        return s.startsWith(LIST_PREFIX) ? listEncoder.decode(s.substring(LIST_PREFIX.length()))
                : s.startsWith(DOUBLE_PREFIX) ? (Object) Double.valueOf(s.substring(DOUBLE_PREFIX.length())) : value;
    }

    public Object read(String fileName, String key) {
        Map<String, ?> all = (fileName == null ? preferences
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE)).getAll();
        if (key != null) {
            return decode(all.get(key));
        }
        // With no key, every entry is decoded into a new map, so callers may change the result.
        Map<String, Object> result = new HashMap<>();
        all.forEach((k, v) -> result.put(k, decode(v)));
        return result;
    }
}
