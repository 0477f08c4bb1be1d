// Stand-in for AndroidX's DefaultSpecialEffectsController under its obfuscated name e_2.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;

import effects.ViewStates;

public class e_2 extends v0_2 {
    public e_2(ViewGroup container) {
        super(container);
    }

    @Override
    protected void executeOperations(List<v0_2.b_2> operations) {
        for (v0_2.b_2 operation : operations) {
            g_2 effect = new g_2();
            operation.effects.add(effect);
            operation.completionListeners.add(new dispatch.DispatchTask(this, 1, operation));
            new Handler(Looper.getMainLooper()).post(new app.tasks2.TaskRunnable(operation, 1, effect));
        }
    }

    public final void a(v0_2.c_2 operation) {
        ViewStates.applyState(operation.a, operation.fragment.mView, a);
    }

    public static class g_2 {
    }
}
