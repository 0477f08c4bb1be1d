// Stand-in for AndroidX's DefaultSpecialEffectsController.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;

import effects.ViewStates;

public class DefaultSpecialEffectsController extends SpecialEffectsController {
    public DefaultSpecialEffectsController(ViewGroup container) {
        super(container);
    }

    @Override
    protected void executeOperations(List<Operation> operations) {
        for (Operation operation : operations) {
            // Adds one empty effect per operation, with no animation or transition work as in
            // AndroidX.
            SpecialEffectsInfo effect = new SpecialEffectsInfo();
            operation.effects.add(effect);
            operation.completionListeners.add(new dispatch.DispatchTask(this, 1, operation));
            new Handler(Looper.getMainLooper()).post(new app.tasks2.TaskRunnable(operation, 1, effect));
        }
    }

    public final void applyContainerChanges(FragmentStateManagerOperation operation) {
        ViewStates.applyState(operation.finalState, operation.fragment.mView, container);
    }

    public static class SpecialEffectsInfo {
    }
}
