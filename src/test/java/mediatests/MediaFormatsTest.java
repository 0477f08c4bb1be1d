/*
 * Exercises codec ranking, extractor factories, track-info construction, subtitle sample handling,
 * seeking, session keys and bitmap decode errors, each by building the object directly and
 * asserting on its results. C and M are shared factories in mode 0, and extractor and f build the
 * small inputs several tests reuse. Most checks collect several results into a List and compare it
 * in one assertion.
 */
package mediatests;

import static org.junit.Assert.*;

import app.compat.*;
import app.media.*;
import app.media.ExtractorFactory;
import app.media.SessionKey.LogSessionHolder;
import app.subtitles.CueGroup;
import java.util.*;
import mediacodec.CodecInfo;
import mediasource.TrackGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import selection.TrackSelector.*;
import text.*;

@RunWith(RobolectricTestRunner.class)
public class MediaFormatsTest {
    static final app.compat.ExtractorFactory C = new app.compat.ExtractorFactory(0);
    static final MultiRoleHandler M = new MultiRoleHandler(0);
    /**
     * Builds a source factory around the default text parser for a one-format stream of the given
     * MIME type and returns the first extractor it creates. Null is passed for both creation
     * arguments.
     */
    static Object extractor(String mime) {
        return new DatabaseCallbacks(new source.SourceFactory(TextParser.Factory.DEFAULT), 0, new common.Format("f", mime, -1, -1))
                .createExtractorsFor(null, null)[0];
    }

    /**
     * -1 for both sides stands for a format without a known size.
     */
    static core.TrackFormat f(int width, int height) {
        return new core.TrackFormat(null, null, width, height);
    }

    @Test
    public void codecScores() {
        unnamed.TaskDispatcher joc = new unnamed.TaskDispatcher(0, new media.TrackFormat("j", "audio/eac3-joc", -1, -1));
        CodecInfo unsupported = new CodecInfo("c", "audio/eac3") {
            public boolean isFormatSupported(media.TrackFormat f, boolean performance) { return false; }
        };
        // The same c2.android.aac name scores 0 under MultiRoleHandler(2) but 1 under M. The joc
        // dispatcher gives 1 only to a codec that declares audio/eac3 and does not refuse the
        // format, so the ac3 codec and the unsupported override both get 0.
        assertEquals(List.of(1, 0, 0, 1, 0, 1, 0, 0), List.of(C.getScore(new app.codec.CodecInfo("OMX.google.aac", "a")),
                C.getScore(new app.codec.CodecInfo("c2.android.aac", "a")),
                new MultiRoleHandler(2).getCodecPriority(new mediacodec.CodecDetails("c2.android.aac", "a")),
                M.getCodecPriority(new codecs.CodecEntry("c2.android.aac", "a")),
                M.getCodecPriority(new codecs.CodecEntry("OMX.MTK.AUDIO.DECODER.RAW", "a")),
                joc.getScore(new CodecInfo("c", "audio/eac3")), joc.getScore(new CodecInfo("c", "audio/ac3")), joc.getScore(unsupported)));
    }

    @Test
    public void extractorsLoadersAndBrands() {
        ExtractorFactory e = new ExtractorFactory(0), id3 = new ExtractorFactory(8);
        TimedExtractorFactory t = new TimedExtractorFactory(0);
        // Two rounds of the same eight factory calls; the loop below compares the first extractor
        // from each round pair by pair.
        Object[][][] made = new Object[2][][];
        for (int i = 0; i < 2; i++) {
            made[i] = new Object[][] {C.createExtractors(null, null), C.createLegacyExtractors(null, null),
                    M.createDefaultExtractors(null, null), M.createExtractorsForUri(null, null), e.provideExtractors(null, null),
                    e.createMediaExtractors(null, null), t.provideExtractors(null, null), t.createMediaExtractors(null, null)};
        }
        // assertNotSame proves every factory builds new extractor instances on each call instead
        // of returning cached ones.
        for (int i = 0; i < 8; i++) assertNotSame(made[0][i][0], made[1][i][0]);
        assertThrows(ClassNotFoundException.class, () -> new app.compat.ExtractorFactory(4).loadConstructor());
        assertThrows(ClassNotFoundException.class, C::loadConstructor);
        assertThrows(ClassNotFoundException.class, M::getFlacConstructor);
        // The first argument is an offset and the four characters a tag; the check accepts 'COMM'
        // at 0 and 'MLL\0' at 2 but rejects 'MLLM' at 3.
        assertEquals(List.of(true, true, false), List.of(id3.evaluate(0, 'C', 'O', 'M', 'M'), id3.evaluate(2, 'M', 'L', 'L', 0),
                id3.evaluate(3, 'M', 'L', 'L', 'M')));
        assertTrue(extractor("application/x-subrip") instanceof SubtitleExtractor);
        assertEquals("PlaceholderExtractor", new InfoMapper(0).apply(extractor("text/vtt")));
        assertEquals(List.of("x"), new InfoMapper(1).apply(new Segment(List.of("x"), 0, 1)));
    }

    @Test
    public void trackInfos() {
        // Five video formats: 1280x720, 1920x1080, 1881x1058, 1880x1058 and one of unknown size.
        TrackGroup g = new TrackGroup("v", f(1280, 720), f(1920, 1080), f(1881, 1058), f(1880, 1058), f(-1, -1));
        Parameters.Builder p = new Parameters.Builder();
        String within = "";
        // Parameters are changed at the end of each pass, so pass 0 uses defaults, pass 1 a
        // 1080x1920 viewport that may rotate, and pass 2 the same viewport fixed. Each pass
        // snapshots p through new Parameters(p).
        for (int i = 0; i < 3; i++) {
            for (Object o : new TaskDispatcher(new Parameters(p), 0, new int[] {0, 7}).create(1, g, new int[5])) {
                within += ((VideoTrackInfo) o).isWithinMaxConstraints ? 'T' : 'F';
            }
            p.viewportWidth = 1080;
            p.viewportHeight = 1920;
            p.viewportOrientationMayChange = i == 0;
        }
        // Pass 0 accepts all five. With rotation allowed, 1920x1080 and the unknown size fail.
        // With rotation fixed, only 1280x720 passes.
        assertEquals("TTTTT" + "TFTTF" + "TFFFF", within);

        TrackGroup t = new TrackGroup("t", f(-1, -1), f(-1, -1));
        // tp is built from p as the loop left it, with the viewport fixed at 1080x1920.
        trackselection.TrackPicker.Parameters tp = new trackselection.TrackPicker.Parameters(p);
        for (List<?> infos : List.of(new ListenerDispatch(tp, 0, "en").create(2, t, new int[] {4, 3}),
                new SessionCallback(tp, 0, "en").create(2, t, new int[] {4, 3}))) {
            TextTrackInfo second = (TextTrackInfo) infos.get(1);
            // Both creators are expected to yield one info per format, and the second takes index
            // 1 and support value 3 from the array {4, 3}.
            assertEquals(List.of(2, 1, 3), List.of(infos.size(), second.trackIndex, second.formatSupport));
        }
    }

    @Test
    public void subtitleSamplesFromStartLimitAndIndexClamped() {
        SubtitleExtractor x = (SubtitleExtractor) extractor("application/x-subrip");
        ChannelHandler h = new ChannelHandler(3, x), seek = new ChannelHandler(0, new app.legacyextractor.StreamInfo(44_100, 100_000));
        // This cue is accepted before startLimitUs is set.
        h.accept(new CueGroup(List.of(), 1, 1));
        x.startLimitUs = 2;
        h.accept(new CueGroup(List.of(), 1, 1));
        h.accept(new CueGroup(List.of(), 2, 1));
        // All three cues land in samples but only two in outputSamples, and the second of those
        // carries time 2.
        assertEquals(List.of(3, 2, 2L), List.of(x.samples.size(), x.outputSamples.size(), x.outputSamples.get(1).timeUs));
        // At 44_100 per second, 2_000_000 us maps to 2 × 44_100 = 88_200; 10 s would pass the
        // 100_000 total and is clamped to 99_999, and a negative time gives 0.
        assertEquals(List.of(88_200L, 99_999L, 0L), List.of(seek.toTarget(2_000_000), seek.toTarget(10_000_000), seek.toTarget(-1)));
    }

    @Test
    public void sessionKeysNeverEqualAndTagOnlyRefusedFromSdk31() {
        // Two keys built from identical arguments still differ, so equality is by identity.
        assertNotEquals(new SessionKey(LogSessionHolder.NONE, "t"), new SessionKey(LogSessionHolder.NONE, "t"));
        assertThrows(IllegalStateException.class, () -> new SessionKey("t"));
    }

    @Test
    public void decodeErrorNamesBothLengths() {
        // Makes Robolectric's BitmapFactory reject invalid image data, so four zero bytes cannot
        // decode.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertTrue(assertThrows(image.ImageDecodeException.class, () -> new ExtractorFactory(0).decodeBitmap(3, new byte[4]))
                .getMessage().endsWith("(data.length = 4, input length = 3)"));
    }
}
