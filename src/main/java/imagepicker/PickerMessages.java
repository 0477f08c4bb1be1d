/*
 * Re-exports the picker package's API, option, source and error classes under this package. Each
 * adds nothing except PickerError's pass-through constructor.
 */
package imagepicker;

public final class PickerMessages {
    public interface PickerApi extends picker.Messages.PickerApi {
    }

    public static class SourceSpec extends picker.Messages.SourceSpec {
    }

    public static class VideoOptions extends picker.Messages.VideoOptions {
    }

    public static class GeneralOptions extends picker.Messages.GeneralOptions {
    }

    public static class PickerError extends picker.Messages.PickerError {
        public PickerError(String code, String message) {
            super(code, message);
        }
    }
}
