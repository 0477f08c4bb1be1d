package app.legacyextractor;

import java.lang.reflect.Constructor;

import extractor.DefaultExtractorSet;

public class LegacyExtractorRegistry extends DefaultExtractorSet {
    public static final int[] DEFAULT_ORDER = FILE_TYPE_ORDER;

    public interface ExtensionLoader {
        interface ConstructorSupplier {
            Constructor loadConstructor() throws ReflectiveOperationException;
        }
    }
}
