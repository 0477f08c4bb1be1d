/*
 * Exposes source.LoadData in this package, with the same data-type and track-type constructor.
 */
package loading;
public class LoadData extends source.LoadData {
    public LoadData(int dataType, int trackType) {
        super(dataType, trackType);
    }
}
