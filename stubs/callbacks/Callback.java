// Stand-in for a library callback that is handed a layout result.
package callbacks;

public interface Callback {
    void accept(layout.Result result);
}
