/*
 * Record pairing an encoding with the bytes it describes.
 */
package transport;

public record Payload(encoding.Encoding getEncoding, byte[] getBytes) {
}
