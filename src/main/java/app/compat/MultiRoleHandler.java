/*
 * Gathers many unrelated callbacks into one class whose only state is the immutable kind chosen at
 * construction, so no call order is needed. Some methods switch on kind: restoreFromBundle
 * rebuilds media metadata, ratings or frame sizes from a Bundle; getCodecPriority ranks codec
 * names; configurePlayer either reports an error or fires a plain event. The remaining methods
 * ignore kind, and the extractor methods answer with fresh parser arrays whatever Uri or headers
 * they get. Other methods load the FLAC extractor by reflection, dispatch session events, and look
 * up the app's installer package.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import callbacks.Action;
import callbacks.Stages;
import codecs.CodecEntry;
import codecs.CodecSelector;
import collect.ArraySequence;
import checks.Checks;
import com.google.firebase.FirebaseCommonRegistrar;
import drm.SessionEvents;
import errors.OperationTimeout;
import extractor.ContainerExtractor;
import extractor.DefaultExtractorSet;
import extractor.ExtractorProvider;
import formats.ContainerParser;
import mediacodec.CodecDetails;
import mediacodec.CodecRegistry;
import mediautil.Sink;
import mediautil.TimestampShifter;
import parsing.ParserProvider;
import parsing.StreamParser;
import platform.VersionInfo;
import player.HeartsRating;
import player.MediaInfo;
import player.MediaRating;
import player.PercentRating;
import player.PlaybackFailure;
import player.PlayerEvents;
import player.Restorable;
import player.StarsRating;
import player.ThumbsRating;
import subtitle.CaptionParser;
import ts.PayloadReaderSource;
import ts.TransportStreamParser;
import unnamed.Strings;
import util.Flags;
import util.ListenerGroup;
import util.Platform;
import util.Receiver;
import video.FrameSize;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class MultiRoleHandler implements ScrollTracker.ScrollListener, Sink, CodecRegistry.Scorer,
        DefaultExtractorSet.Loader.ConstructorSource, ExtractorProvider, ListenerGroup.Event, Restorable.Creator,
        ListenerGroup.IterationDoneEvent, Receiver, ParserProvider, CodecSelector.Scorer, VersionInfo.Source,
        Action, Stages.Setup.Callback, Stages.Teardown.Callback, Stages.Refresh.Callback {
    /**
     * Picks the branch in restoreFromBundle, getCodecPriority, configurePlayer and consumeVoid;
     * values not matched by a case fall through to that method's default branch.
     */
    public final int kind;

    @Override
    public final Constructor getFlacConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null))
                ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class)
                .getConstructor(int.class) : null;
    }

    /**
     * Builds a fresh one-element array per call, so callers never share parser instances; the
     * TransportStreamParser gets no caption parser factory, a TimestampShifter built from 0L, and
     * a payload reader source over the empty sequence.
     */
    public final ContainerExtractor[] createDefaultExtractors() {
        ContainerExtractor[] extractors = new ContainerExtractor[1];
        CaptionParser.Factory captionParserFactory = CaptionParser.Factory.NONE;
        TimestampShifter timestampShifter = new TimestampShifter(0L);
        ArraySequence emptyList = ArraySequence.EMPTY;
        PayloadReaderSource payloadReaderSource = new PayloadReaderSource(0, emptyList);
        extractors[0] = new TransportStreamParser(1, 1, captionParserFactory, timestampShifter, payloadReaderSource, 112800);
        return extractors;
    }

    @Override
    public final Restorable restoreFromBundle(Bundle bundle) {
        int kind = this.kind;
        switch (kind) {
            // kind 9 rebuilds MediaInfo; text fields use getCharSequence, so an absent key leaves
            // that field null.
            case 9: {
                MediaInfo.Builder builder = new MediaInfo.Builder();
                builder.title = bundle.getCharSequence(MediaInfo.KEY_TITLE);
                builder.artist = bundle.getCharSequence(MediaInfo.KEY_ARTIST);
                builder.albumTitle = bundle.getCharSequence(MediaInfo.KEY_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(MediaInfo.KEY_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(MediaInfo.KEY_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(MediaInfo.KEY_SUBTITLE);
                builder.description = bundle.getCharSequence(MediaInfo.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaInfo.KEY_ARTWORK_DATA);
                String artworkDataTypeKey = MediaInfo.KEY_ARTWORK_DATA_TYPE;
                // Boxes the type only when the key is present, because getInt would turn an absent
                // key into 0 instead of null.
                Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
                // Clones the array so the builder and the source Bundle do not share the same
                // artwork bytes.
                builder.artworkData = artworkData != null ? artworkData.clone() : null;
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaInfo.KEY_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(MediaInfo.KEY_WRITER);
                builder.composer = bundle.getCharSequence(MediaInfo.KEY_COMPOSER);
                builder.conductor = bundle.getCharSequence(MediaInfo.KEY_CONDUCTOR);
                builder.genre = bundle.getCharSequence(MediaInfo.KEY_GENRE);
                builder.compilation = bundle.getCharSequence(MediaInfo.KEY_COMPILATION);
                builder.station = bundle.getCharSequence(MediaInfo.KEY_STATION);
                builder.extras = bundle.getBundle(MediaInfo.KEY_EXTRAS);
                String userRatingKey = MediaInfo.KEY_USER_RATING;
                // A present key holding a null Bundle leaves userRating unset instead of passing
                // null to the rating creator.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(userRatingKey);
                    if (ratingBundle != null) {
                        builder.userRating = (MediaRating) MediaRating.CREATOR.restoreFromBundle(ratingBundle);
                    }
                }
                String overallRatingKey = MediaInfo.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(overallRatingKey);
                    if (ratingBundle != null) {
                        builder.overallRating = (MediaRating) MediaRating.CREATOR.restoreFromBundle(ratingBundle);
                    }
                }
                // Numeric and boolean fields are set only when their key exists, so missing keys
                // keep whatever default the builder holds instead of 0 or false.
                if (bundle.containsKey(MediaInfo.KEY_TRACK_NUMBER)) {
                    builder.trackNumber = bundle.getInt(MediaInfo.KEY_TRACK_NUMBER);
                }
                if (bundle.containsKey(MediaInfo.KEY_TOTAL_TRACK_COUNT)) {
                    builder.totalTrackCount = bundle.getInt(MediaInfo.KEY_TOTAL_TRACK_COUNT);
                }
                if (bundle.containsKey(MediaInfo.KEY_FOLDER_TYPE)) {
                    builder.folderType = bundle.getInt(MediaInfo.KEY_FOLDER_TYPE);
                }
                if (bundle.containsKey(MediaInfo.KEY_IS_BROWSABLE)) {
                    builder.isBrowsable = bundle.getBoolean(MediaInfo.KEY_IS_BROWSABLE);
                }
                if (bundle.containsKey(MediaInfo.KEY_IS_PLAYABLE)) {
                    builder.isPlayable = bundle.getBoolean(MediaInfo.KEY_IS_PLAYABLE);
                }
                if (bundle.containsKey(MediaInfo.KEY_RECORDING_YEAR)) {
                    builder.recordingYear = bundle.getInt(MediaInfo.KEY_RECORDING_YEAR);
                }
                if (bundle.containsKey(MediaInfo.KEY_RECORDING_MONTH)) {
                    builder.recordingMonth = bundle.getInt(MediaInfo.KEY_RECORDING_MONTH);
                }
                if (bundle.containsKey(MediaInfo.KEY_RECORDING_DAY)) {
                    builder.recordingDay = bundle.getInt(MediaInfo.KEY_RECORDING_DAY);
                }
                if (bundle.containsKey(MediaInfo.KEY_RELEASE_YEAR)) {
                    builder.releaseYear = bundle.getInt(MediaInfo.KEY_RELEASE_YEAR);
                }
                if (bundle.containsKey(MediaInfo.KEY_RELEASE_MONTH)) {
                    builder.releaseMonth = bundle.getInt(MediaInfo.KEY_RELEASE_MONTH);
                }
                if (bundle.containsKey(MediaInfo.KEY_RELEASE_DAY)) {
                    builder.releaseDay = bundle.getInt(MediaInfo.KEY_RELEASE_DAY);
                }
                if (bundle.containsKey(MediaInfo.KEY_DISC_NUMBER)) {
                    builder.discNumber = bundle.getInt(MediaInfo.KEY_DISC_NUMBER);
                }
                if (bundle.containsKey(MediaInfo.KEY_TOTAL_DISC_COUNT)) {
                    builder.totalDiscCount = bundle.getInt(MediaInfo.KEY_TOTAL_DISC_COUNT);
                }
                if (bundle.containsKey(MediaInfo.KEY_MEDIA_TYPE)) {
                    builder.mediaType = bundle.getInt(MediaInfo.KEY_MEDIA_TYPE);
                }
                return new MediaInfo(builder);
            }
            case 10: {
                // A missing type key reads as -1 and, like any value outside 0 to 3, throws
                // IllegalArgumentException, e.g. "Unknown RatingType: -1".
                int ratingType = bundle.getInt(MediaRating.KEY_RATING_TYPE, -1);
                Restorable rating;
                switch (ratingType) {
                    case 0:
                        rating = HeartsRating.CREATOR.restoreFromBundle(bundle);
                        break;
                    case 1:
                        rating = PercentRating.CREATOR.restoreFromBundle(bundle);
                        break;
                    case 2:
                        rating = StarsRating.CREATOR.restoreFromBundle(bundle);
                        break;
                    case 3:
                        rating = ThumbsRating.CREATOR.restoreFromBundle(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(Strings.concat("Unknown RatingType: ", ratingType));
                }
                // Each rating creator returns a Restorable, so the result is cast to MediaRating
                // before being returned.
                return (MediaRating) rating;
            }
            case 11: {
                // Rejects any bundle whose rating type is not 3 before reading thumbs fields.
                Checks.checkArgument(bundle.getInt(MediaRating.KEY_RATING_TYPE, -1) == 3);
                // When KEY_RATED is false or absent an unrated ThumbsRating is built and
                // KEY_IS_THUMBS_UP is ignored; otherwise a missing thumbs-up key reads as false.
                return bundle.getBoolean(ThumbsRating.KEY_RATED, false)
                        ? new ThumbsRating(bundle.getBoolean(ThumbsRating.KEY_IS_THUMBS_UP, false)) : new ThumbsRating();
            }
            default:
                // Any unmatched kind restores a FrameSize; an empty bundle gives width 0, height
                // 0, rotation 0 and pixel ratio 1.0f.
                return new FrameSize(bundle.getInt(FrameSize.KEY_WIDTH, 0), bundle.getInt(FrameSize.KEY_HEIGHT, 0), bundle.getInt(FrameSize.KEY_ROTATION, 0), bundle.getFloat(FrameSize.KEY_PIXEL_RATIO, 1.0f));
        }
    }

    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Higher scores rank a codec higher; kind 2 reads CodecDetails, every other kind reads
     * CodecEntry, and a wrong object type throws ClassCastException.
     */
    @Override
    public final int getCodecPriority(Object o) {
        switch (kind) {
            case 2: {
                CodecDetails codec = (CodecDetails) o;
                // Only the "OMX.google" prefix earns 1 here; "c2.android" names score 0 in this
                // branch.
                return codec.name.startsWith("OMX.google") ? 1 : 0;
            }
            default: {
                CodecEntry codec = (CodecEntry) o;
                String str = codec.name;
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                // Example: on SDK 25 "OMX.MTK.AUDIO.DECODER.RAW" scores -1 and sinks below all
                // others, while on SDK 26 or later it scores 0 like any other non-matching name.
                return (Platform.SDK_VERSION >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            }
        }
    }

    @Override
    public final void configurePlayer(Object o) {
        switch (kind) {
            case 7: {
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;
                listener.onPlayerError(new PlaybackFailure(2, new OperationTimeout(1, 1), 1003));
                return;
            }
            default:
                ((PlayerEvents.Listener) o).onEvent();
                return;
        }
    }

    @Override
    public final ContainerExtractor[] createDefaultExtractors(Uri uri, Map map) {
        // Ignores the Uri and request headers, so every source gets the same transport-stream
        // extractor setup.
        return createDefaultExtractors();
    }

    public final StreamParser[] createFallbackExtractors() {
        // Returns a new single ContainerParser array on each call.
        return new StreamParser[]{new ContainerParser()};
    }

    @Override
    public final StreamParser[] createExtractorsForUri(Uri uri, Map map) {
        // Uri and headers are not consulted; the fallback parser list is returned for any input.
        return createFallbackExtractors();
    }

    @Override
    public final ExtractorProvider withCompatMode(boolean z) {
        return this;
    }

    @Override
    public final ExtractorProvider withSessionInfo(CaptionParser.Factory factory) {
        return this;
    }

    @Override
    public final void consumeVoid(Object obj) {
        switch (kind) {
            case 20:
                return;
            case 21: {
                return;
            }
            case 22:
                return;
            case 23:
                return;
            case 24: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        ((SessionEvents.Handler) obj).dispatch();
    }

    @Override
    public final void bindRecord(Object obj, Flags flags) {
        // Nothing to do once an iteration has finished.
    }

    @Override
    public final String getInstallerId(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }
}
