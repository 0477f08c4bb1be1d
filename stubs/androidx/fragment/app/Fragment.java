// Stand-in for AndroidX's androidx.fragment.app.Fragment: the part the files read (its view, mView).
package androidx.fragment.app;

public class Fragment {
    public android.view.View mView;
}
