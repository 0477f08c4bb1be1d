package extractor;

import java.lang.reflect.Constructor;

public class DefaultExtractorSet {
    public static final int[] FILE_TYPE_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 14, 17, 18, 19, 20, 21};

    public interface Loader {
        interface ConstructorSource {
            Constructor getFlacConstructor() throws ReflectiveOperationException;
        }
    }
}
