package oe;

public final class e_2 {
    public final Runnable b;

    public e_2(Runnable action) {
        b = action;
    }
}
