package kg;

import java.util.List;
import java.util.Map;

public class a_2 extends app.prefs.PrefsApiImpl implements b_2.b_3 {
    public a_2(android.content.Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> a(String prefix, List<String> allowList) {
        Map<String, Object> all = (Map<String, Object>) read(null, null);
        all.keySet().removeIf(k -> !k.startsWith(prefix) || allowList != null && !allowList.contains(k));
        return all;
    }
}
