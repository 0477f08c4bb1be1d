// Stand-in for AndroidX media3's SsMediaSource: counts the manifest loads it starts.
package androidx.media3.exoplayer.smoothstreaming;
public class SsMediaSource {
    public int manifestLoads;
    public void startLoadingManifest() {
        manifestLoads++;
    }
}
