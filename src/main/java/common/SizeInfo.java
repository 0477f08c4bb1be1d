/*
 * Immutable pair of an int width and an int height.
 */
package common;
public class SizeInfo {
    public final int width;
    public final int height;
    public SizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
