/*
 * Immutable pair of a data type and a track type that describes a load.
 */
package source;
public class LoadData {
    public final int dataType;
    public final int trackType;
    public LoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
