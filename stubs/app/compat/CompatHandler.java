// Stand-in for AndroidX's scroll-tracker helper lambdas, chosen by type.
package app.compat;

public final class CompatHandler implements ScrollTracker.ScrollListener {
    public final int type;

    public CompatHandler(int type) {
        this.type = type;
    }
}
