/*
 * Names an encoding by passing its name to the base encoding type.
 */
package app.datatransport;

public class Encoding extends encoding.Encoding {
    public Encoding(String name) {
        super(name);
    }
}
