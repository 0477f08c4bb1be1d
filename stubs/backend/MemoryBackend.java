// Stand-in for the logging servers, which can't be reached: keeps each delivered batch in memory.
package backend;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class MemoryBackend implements Backend {
    public final List<List<transport.Event>> batches = new ArrayList<>();

    public transport.DecoratedEvent decorate(transport.InternalEvent event) {
        return event.toBuilder().addMetadata("sdk-version", String.valueOf(Build.VERSION.SDK_INT))
                .addMetadata("model", Build.MODEL).addMetadata("manufacturer", Build.MANUFACTURER).build();
    }

    public synchronized long send(List<transport.Event> batch) {
        batches.add(new ArrayList<>(batch));
        return 0;
    }
}
