package app.extractor;

import java.lang.reflect.Constructor;

import extractor.DefaultExtractorSet;

public class ExtractorRegistry extends DefaultExtractorSet {
    public static final int[] DEFAULT_ORDER = FILE_TYPE_ORDER;

    public interface ExtensionLoader {
        interface ConstructorSupplier {
            Constructor loadConstructor() throws ReflectiveOperationException;
        }
    }
}
