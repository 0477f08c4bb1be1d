/*
 * Holds one value given at construction and returns it under the object's lock through current().
 */
package core;
public class Monitor {
    public interface Observer {
        void onChanged(Object value);
    }
    private Object value;
    public Monitor(Object value) {
        this.value = value;
    }
    public synchronized Object current() {
        return value;
    }
}
