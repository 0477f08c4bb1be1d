/*
 * Extends the default extractor set and nests a supplier that loads a constructor by reflection,
 * which may throw.
 */
package app.extractor;

import java.lang.reflect.Constructor;

import extractor.DefaultExtractorSet;

public class ExtractorRegistry extends DefaultExtractorSet {
    public interface ExtensionLoader {
        interface ConstructorSupplier {
            Constructor loadConstructor() throws ReflectiveOperationException;
        }
    }
}
