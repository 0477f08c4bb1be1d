// Stand-in for ZXing's ResultMetadataType: keys of a decoded barcode's metadata.
package barcode;

public enum MetadataKey {
    OTHER, ORIENTATION, BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL, UPC_EAN_EXTENSION
}
