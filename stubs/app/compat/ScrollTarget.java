// Stand-in for AndroidX's DifferentialMotionFlingTarget: what a motion-driven fling moves.
package app.compat;

public interface ScrollTarget {
    void startFling(float velocity);
}
