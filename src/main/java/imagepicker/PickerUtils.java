/*
 * Exposes the picker package's utilities under this package, adding nothing.
 */
package imagepicker;

public final class PickerUtils extends picker.PickerUtils {
}
