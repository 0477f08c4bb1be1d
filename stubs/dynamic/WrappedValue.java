// Stand-in for Play services' ObjectWrapper: a local object wrapped in a binder.
package dynamic;

import modelinternal.RemoteStub;

public final class WrappedValue extends RemoteStub implements ObjectHandle {
    private final Object value;

    private WrappedValue(Object value) {
        super(DESCRIPTOR);
        this.value = value;
    }

    public static WrappedValue wrap(Object value) {
        return new WrappedValue(value);
    }

    public Object getValue() {
        return value;
    }
}
