// Stand-in for a library action that takes a value it does not use.
package callbacks;

public interface Action {
    void consumeVoid(Object value);
}
