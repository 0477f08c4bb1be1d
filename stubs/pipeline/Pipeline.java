// Stand-in for a library pipeline that hands values to steps and keeps their outputs.
package pipeline;

import java.util.ArrayList;
import java.util.List;

public final class Pipeline {
    public final List<Object> outputs = new ArrayList<>();

    public synchronized Object deliver(Step step, Object value) {
        Object output = step.apply(value);
        outputs.add(output);
        return output;
    }

    public interface Step {
        Object apply(Object input);
    }

    public static final class PendingCall {
        public final Step first;
        public final Object second;

        public PendingCall(Step first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
