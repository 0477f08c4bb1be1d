/*
 * Three priority constants; their ordinals follow declaration order, so DEFAULT is 0 and HIGHEST
 * is 2.
 */
package encoding;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
