/*
 * Nests a loader interface whose constructor source supplies the FLAC constructor or throws a
 * reflective error.
 */
package extractor;

import java.lang.reflect.Constructor;

public class DefaultExtractorSet {
    public interface Loader {
        interface ConstructorSource {
            Constructor getFlacConstructor() throws ReflectiveOperationException;
        }
    }
}
