/*
 * Declares the picker's message types and a codec that rebuilds them from decoded positional
 * lists. Each registered entry maps a class to a function that reads list elements by index. A
 * source spec reads two enum indices, and general options read two booleans and an optional limit.
 * The selection and video options carry no fields.
 */
package picker;

import hostapi.HostMessages;
import imagepicker.PickerMessages;

public final class Messages {
    public interface PickerApi {
    }

    public static class SourceSpec {
        public int type;
        public int camera;
    }

    public static class SelectionOptions {
    }

    public static class VideoOptions {
    }

    public static class GeneralOptions {
        public boolean allowMultiple;
        public boolean usePhotoPicker;
        public Long limit;
    }

    /**
     * Error with a code and message, and null details.
     */
    public static class PickerError extends pigeon.PigeonException {
        public PickerError(String code, String message) {
            super(code, message, null);
        }
    }

    public static final HostMessages.Codec CODEC = new HostMessages.Codec().add(PickerMessages.SourceSpec.class, l -> {
        PickerMessages.SourceSpec spec = new PickerMessages.SourceSpec();
        spec.type = HostMessages.enumValue(l.get(0));
        spec.camera = HostMessages.enumValue(l.get(1));
        return spec;
    }).add(SelectionOptions.class, l -> new SelectionOptions())
            .add(PickerMessages.VideoOptions.class, l -> new PickerMessages.VideoOptions())
            .add(PickerMessages.GeneralOptions.class, l -> {
                PickerMessages.GeneralOptions options = new PickerMessages.GeneralOptions();
                // Boolean.TRUE.equals turns null, or any value that is not a Boolean, into false.
                options.allowMultiple = Boolean.TRUE.equals(l.get(0));
                options.usePhotoPicker = Boolean.TRUE.equals(l.get(1));
                // Any Number is accepted and widened to long. Null stays null, which
                // PickerUtils.getLimit treats as Integer.MAX_VALUE.
                options.limit = l.get(2) == null ? null : ((Number) l.get(2)).longValue();
                return options;
            });
}
