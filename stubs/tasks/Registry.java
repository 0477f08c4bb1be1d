// Stand-in for Play services' listener registry slot (Registry.Slot.INDEX).
package tasks;

public interface Registry {
    interface Slot {
        int INDEX = 0;
    }
}
