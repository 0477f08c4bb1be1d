// Stand-in for AndroidX's SpecialEffectsController under its obfuscated name v0_2.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class v0_2 {
    public final ViewGroup a;
    public final ArrayList<b_2> b = new ArrayList<>();

    protected v0_2(ViewGroup container) {
        this.a = container;
    }

    public final c_2 enqueue(int finalState, Fragment fragment) {
        c_2 operation = new c_2(finalState, fragment);
        b.add(operation);
        operation.completionListeners.add(new app.tasks2.TaskRunnable(this, 2, operation));
        return operation;
    }

    public final void executePendingOperations() {
        executeOperations(new ArrayList<>(b));
        b.clear();
    }

    protected abstract void executeOperations(List<b_2> operations);

    public static class b_2 {
        public final int a;
        public final Fragment fragment;
        public final List<e_2.g_2> effects = new ArrayList<>();
        public final List<Runnable> completionListeners = new ArrayList<>();

        public b_2(int finalState, Fragment fragment) {
            this.a = finalState;
            this.fragment = fragment;
        }

        public final void c(e_2.g_2 effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                for (Runnable listener : completionListeners) {
                    listener.run();
                }
            }
        }
    }

    public static class c_2 extends b_2 {
        public c_2(int finalState, Fragment fragment) {
            super(finalState, fragment);
        }
    }
}
