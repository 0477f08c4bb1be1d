/*
 * Empty subclass that exposes the base codec utilities in this package.
 */
package app.codec;

public class CodecUtil extends mediacodec.CodecUtil {
}
