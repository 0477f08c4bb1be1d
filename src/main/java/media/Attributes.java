/*
 * Holds a content type and a usage, both as final ints.
 */
package media;
public class Attributes {
    public final int contentType;
    public final int usage;
    public Attributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
