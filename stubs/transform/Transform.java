// Stand-in for a library one-argument mapping function type.
package transform;

public interface Transform {
    Object apply(Object input);
}
