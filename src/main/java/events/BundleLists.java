/*
 * Turns each Bundle into a value with the given creator and collects the values, in input order,
 * into a FixedList built once at the end.
 */
package events;
public final class BundleLists {
    @SuppressWarnings("unchecked")
    public static <T extends player.BundleValue> collect.FixedList<T> fromBundles(player.BundleValue.Creator creator, java.util.List<android.os.Bundle> bundles) {
        collect.FixedList.Builder<T> builder = new collect.FixedList.Builder<>();
        for (android.os.Bundle bundle : bundles) {
            builder.add((T) creator.fromBundle(bundle));
        }
        return builder.build();
    }
}
