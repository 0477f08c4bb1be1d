// Stand-in for AndroidX's SpecialEffectsController.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialEffectsController {
    public final ViewGroup container;
    public final ArrayList<Operation> pendingOperations = new ArrayList<>();

    protected SpecialEffectsController(ViewGroup container) {
        this.container = container;
    }

    public final FragmentStateManagerOperation enqueue(int finalState, Fragment fragment) {
        // Always queues a new operation, whereas AndroidX first looks for a pending operation on
        // the same fragment and merges into it.
        FragmentStateManagerOperation operation = new FragmentStateManagerOperation(finalState, fragment);
        pendingOperations.add(operation);
        operation.completionListeners.add(new app.tasks2.TaskRunnable(this, 2, operation));
        return operation;
    }

    public final void executePendingOperations() {
        executeOperations(new ArrayList<>(pendingOperations));
        pendingOperations.clear();
    }

    protected abstract void executeOperations(List<Operation> operations);

    public static class Operation {
        public final int finalState;
        public final Fragment fragment;
        public final List<DefaultSpecialEffectsController.SpecialEffectsInfo> effects = new ArrayList<>();
        public final List<Runnable> completionListeners = new ArrayList<>();

        public Operation(int finalState, Fragment fragment) {
            this.finalState = finalState;
            this.fragment = fragment;
        }

        public final void completeSpecialEffect(DefaultSpecialEffectsController.SpecialEffectsInfo effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                for (Runnable listener : completionListeners) {
                    listener.run();
                }
            }
        }
    }

    public static class FragmentStateManagerOperation extends Operation {
        public FragmentStateManagerOperation(int finalState, Fragment fragment) {
            super(finalState, fragment);
        }
    }
}
