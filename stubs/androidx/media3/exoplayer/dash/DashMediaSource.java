// Stand-in for AndroidX media3's DashMediaSource: counts the manifest loads it starts.
package androidx.media3.exoplayer.dash;
public class DashMediaSource {
    public int manifestLoads;
    public void startLoadingManifest() {
        manifestLoads++;
    }
}
