/*
 * An immutable pair of a decoder name and an integer result.
 */
package decoder;
public class ReuseResult {
    public final String decoderName;
    public final int result;
    public ReuseResult(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
