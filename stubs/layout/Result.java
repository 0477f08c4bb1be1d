// Stand-in for a library layout result that carries a list of items.
package layout;

public final class Result {
    public final java.util.List<?> items;

    public Result(java.util.List<?> items) {
        this.items = items;
    }
}
