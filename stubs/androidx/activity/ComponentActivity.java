// Stand-in for AndroidX's androidx.activity.ComponentActivity.
package androidx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.tasks.BackDispatcher;
import app.tasks.CallbackRunnable;
import app.tasks.MessageRunnable;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final BackDispatcher backDispatcher = new BackDispatcher(new CallbackRunnable(0, this));

    public ComponentActivity() {
        if (Build.VERSION.SDK_INT >= 33) {
            new Handler(Looper.getMainLooper()).post(new MessageRunnable(this, 0, backDispatcher));
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public static void access$onBackPressed$s1027565324(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public final void addObserverForBackInvoker(BackDispatcher dispatcher) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                dispatcher.setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes straight to this stub's private dispatcher, whereas AndroidX routes the press
        // through getOnBackPressedDispatcher(), a getter this stub lacks.
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
