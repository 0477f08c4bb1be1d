/*
 * Track format that can be rebuilt from a bundle stored under short string keys.
 */
package player;

import android.os.Bundle;
public class TrackFormat extends common.Format implements BundleValue {
    public static final String KEY_ID = "0", KEY_SAMPLE_MIME_TYPE = "4", KEY_WIDTH = "7", KEY_HEIGHT = "8";
    public static final BundleValue.Creator CREATOR = TrackFormat::fromBundle;
    public TrackFormat(String id, String sampleMimeType, int width, int height) {
        super(id, sampleMimeType, width, height);
    }
    /**
     * Missing strings come back as null and a missing width or height as -1, so a bundle holding
     * only an id still yields a format.
     */
    public static TrackFormat fromBundle(Bundle bundle) {
        return new TrackFormat(bundle.getString(KEY_ID), bundle.getString(KEY_SAMPLE_MIME_TYPE),
                bundle.getInt(KEY_WIDTH, -1), bundle.getInt(KEY_HEIGHT, -1));
    }
}
