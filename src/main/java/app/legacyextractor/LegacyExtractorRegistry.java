/*
 * Extends the default extractor set and nests a reflective constructor supplier that may throw.
 */
package app.legacyextractor;

import java.lang.reflect.Constructor;

import extractor.DefaultExtractorSet;

public class LegacyExtractorRegistry extends DefaultExtractorSet {
    public interface ExtensionLoader {
        interface ConstructorSupplier {
            Constructor loadConstructor() throws ReflectiveOperationException;
        }
    }
}
