/*
 * Player-side media metadata that reuses the common builder-based type and can be restored from a
 * bundle.
 */
package player;
public class MediaInfo extends common.MediaInfo implements Restorable {
    public static final Restorable.Creator CREATOR = new app.compat.MultiRoleHandler(9);
    public MediaInfo(common.MediaInfo.Builder builder) {
        super(builder);
    }
}
