/*
 * An immutable wrapper around a single name, read through getName.
 */
package encoding;

public class Encoding {
    private final String name;

    public Encoding(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
