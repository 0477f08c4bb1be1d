package app.options;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptionApiImpl extends app.paths.PathApiImpl implements OptionApi.HostApi {
    private static final String[] TYPES = {"Music", "Podcasts", "Ringtones", "Alarms", "Notifications", "Pictures",
            "Movies", "Download", "DCIM", "Documents"};

    public OptionApiImpl(android.content.Context context) {
        super(context);
    }

    public List<String> query(int option) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(option <= 1 ? null : TYPES[option - 2])) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
