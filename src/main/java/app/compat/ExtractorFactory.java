/*
 * Serves as a shared callback and factory object whose type field picks behaviour in the methods
 * that switch on it. It supplies extractors to media code, using reflection for optional MIDI and
 * FLAC extractors, and rebuilds ratings, ad state, captions and selection overrides from Bundles.
 * It also encodes event extensions to bytes and ranks codecs by name. Many interface methods
 * ignore type entirely, and several are deliberate no-ops that complete replies or return this for
 * chaining.
 */
package app.compat;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import app.ads.AdState;
import app.codec.CodecInfo;
import app.codec.CodecUtil;
import app.drm.Stream;
import app.encoding.Encoder;
import app.eventstore.EventStore;
import app.extractor.Extractor;
import app.extractor.ExtractorProvider;
import app.extractor.ExtractorRegistry;
import app.formats.FormatExtractor;
import app.hls.SegmentFactory;
import app.legacyextractor.LegacyExtractor;
import app.legacyextractor.LegacyExtractorProvider;
import app.legacyextractor.LegacyExtractorRegistry;
import app.legacyformats.LegacyFormatExtractor;
import app.mediautil.Consumer;
import app.mediautil.ListenerSet;
import app.messaging.EventEncoding;
import app.messagingevents.EventExtension;
import app.player.BinaryRating;
import app.player.Bundleable;
import app.player.PercentRating;
import app.player.Player;
import app.player.Rating;
import app.primitives.IntLists;
import app.selection.SelectionOverride;
import app.source.TrackGroup;
import app.subtitles.SubtitleParser;
import app.tasks.Continuation;
import app.tasks.TaskResult;
import app.text.Caption;
import app.transport.Transformer;
import app.webview.ReplyCallback;
import app.webview.WebViewApi;

import checks.Checks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Shared callback implementation; {@link #type} selects which behaviour a call takes.
 */
public final class ExtractorFactory
        implements ScrollTracker.ScrollCallback,
        Transformer,
        SegmentFactory.Provider,
        ExtractorRegistry.ExtensionLoader.ConstructorSupplier,
        ExtractorProvider,
        EventStore.Function,
        ListenerSet.Event,
        Bundleable.Creator,
        Consumer,
        LegacyExtractorRegistry.ExtensionLoader.ConstructorSupplier,
        LegacyExtractorProvider,
        CodecUtil.ScoreProvider,
        Continuation,
        WebViewApi.ClientFlutterApi.Reply,
        WebViewApi.ChromeFlutterApi.Reply,
        ReplyCallback,
        WebViewApi.ViewFlutterApi.Reply {
    /**
     * Read by loadConstructor, fromBundle and reply. Every other method behaves the same whatever
     * its value.
     */
    public final int type;

    @Override
    public final Object apply(Object target) {
        // Encodes the extension with the shared event encoder into an in-memory stream and returns
        // the stream's bytes.
        EventExtension extension = (EventExtension) target;
        Encoder encoder = EventEncoding.ENCODER;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.encode(extension, stream);
        } catch (IOException e) {
        }
        return stream.toByteArray();
    }

    @Override
    public final Constructor loadConstructor()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Type 4 returns the MIDI extractor's no-argument constructor. Any reflection failure
        // propagates to the caller as one of the declared exceptions.
        switch (this.type) {
            case 4: {
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor();
            }
            default: {
                // The FLAC constructor is returned only when the library's static isAvailable()
                // returns Boolean.TRUE. A false or null result falls through to null.
                if (Boolean.TRUE.equals(
                        Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null))) {

                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(LegacyExtractor.class)
                            .getConstructor(int.class);
                }
                return null;
            }
        }
    }

    @Override
    public final int getScore(Object info) {
        CodecInfo codecInfo = (CodecInfo) info;
        // Gives codec names starting with "OMX.google" a score of 1 and all others 0. For example,
        // a name beginning "OMX.google" outranks any other name.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Returns a new single-element array on each call, so callers never share extractor instances.
     */
    public final LegacyExtractor[] createFallbackExtractors() {
        return new LegacyExtractor[]{new LegacyFormatExtractor()};
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Each case rebuilds one value type. Types 9 and 10 first assert the stored rating type,
        // so passing a bundle of another kind fails the argument check.
        switch (this.type) {
            case 9: {
                Checks.checkArgument(bundle.getInt(Rating.FIELD_TYPE, -1) == 0);
                // An unrated bundle gives an empty BinaryRating, and the stored value is read only
                // when the rated flag is true.
                return bundle.getBoolean(BinaryRating.FIELD_RATED, false)
                        ? new BinaryRating(bundle.getBoolean(BinaryRating.FIELD_VALUE, false))
                        : new BinaryRating();
            }
            case 10: {
                Checks.checkArgument(bundle.getInt(Rating.FIELD_TYPE, -1) == 1);
                float f = bundle.getFloat(PercentRating.FIELD_PERCENT, -1.0f);
                // -1.0f is the default when the percent key is absent and means unrated. For
                // example, a stored 42.5f gives PercentRating(42.5f).
                return f == -1.0f ? new PercentRating() : new PercentRating(f);
            }
            case 19: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdState.FIELD_GROUPS);
                AdState.AdGroup[] groups;
                // A missing group list gives zero groups rather than null. Otherwise each entry is
                // decoded in order through the AdGroup creator.
                if (parcelableArrayList == null) {
                    groups = new AdState.AdGroup[0];
                } else {
                    groups = new AdState.AdGroup[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        groups[i] = (AdState.AdGroup) AdState.AdGroup.CREATOR.fromBundle(
                                (Bundle) parcelableArrayList.get(i));
                    }
                }
                long resumePositionUs = bundle.getLong(AdState.FIELD_RESUME_POSITION, 0L);
                // -9223372036854775807L marks an unset time
                long durationUs = bundle.getLong(AdState.FIELD_DURATION, -9223372036854775807L);
                // Absent keys default to a resume position of 0 and a removed count of 0.
                int removedCount = bundle.getInt(AdState.FIELD_REMOVED, 0);
                return new AdState(groups, resumePositionUs, durationUs, removedCount);
            }
            case 20: {
                // Only keys present in the bundle override the builder's defaults, so a bundle
                // containing only text yields a caption with every other property at its default.
                Caption.Builder builder = new Caption.Builder();
                CharSequence text = bundle.getCharSequence(Caption.FIELD_TEXT);
                if (text != null) {
                    builder.text = text;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.FIELD_ALIGNMENT);
                if (alignment != null) {
                    builder.alignment = alignment;
                }
                Layout.Alignment multiRowAlignment =
                        (Layout.Alignment) bundle.getSerializable(Caption.FIELD_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.FIELD_BITMAP);
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                String lineKey = Caption.FIELD_LINE;
                // Line and line type are applied only as a pair. A bundle with a line but no line
                // type leaves both at their defaults, and text size with its type follows the same
                // rule.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = Caption.FIELD_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        float line = bundle.getFloat(lineKey);
                        int lineType = bundle.getInt(lineTypeKey);
                        builder.line = line;
                        builder.lineType = lineType;
                    }
                }
                String lineAnchorKey = Caption.FIELD_LINE_ANCHOR;
                if (bundle.containsKey(lineAnchorKey)) {
                    builder.lineAnchor = bundle.getInt(lineAnchorKey);
                }
                String positionKey = Caption.FIELD_POSITION;
                if (bundle.containsKey(positionKey)) {
                    builder.position = bundle.getFloat(positionKey);
                }
                String positionAnchorKey = Caption.FIELD_POSITION_ANCHOR;
                if (bundle.containsKey(positionAnchorKey)) {
                    builder.positionAnchor = bundle.getInt(positionAnchorKey);
                }
                String textSizeKey = Caption.FIELD_TEXT_SIZE;
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = Caption.FIELD_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        float textSize = bundle.getFloat(textSizeKey);
                        int textSizeType = bundle.getInt(textSizeTypeKey);
                        builder.textSize = textSize;
                        builder.textSizeType = textSizeType;
                    }
                }
                String sizeKey = Caption.FIELD_SIZE;
                if (bundle.containsKey(sizeKey)) {
                    builder.size = bundle.getFloat(sizeKey);
                }
                String bitmapHeightKey = Caption.FIELD_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    builder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = Caption.FIELD_WINDOW_COLOR;
                if (bundle.containsKey(windowColorKey)) {
                    // Setting a window color marks it as set, but the next check clears that mark
                    // unless the window-color-set flag is stored as true.
                    builder.windowColor = bundle.getInt(windowColorKey);
                    builder.windowColorSet = true;
                }
                // For example, a bundle holding a color but no set flag keeps the color value with
                // windowColorSet false.
                if (!bundle.getBoolean(Caption.FIELD_WINDOW_COLOR_SET, false)) {
                    builder.windowColorSet = false;
                }
                String verticalTypeKey = Caption.FIELD_VERTICAL_TYPE;
                if (bundle.containsKey(verticalTypeKey)) {
                    builder.verticalType = bundle.getInt(verticalTypeKey);
                }
                String shearKey = Caption.FIELD_SHEAR;
                if (bundle.containsKey(shearKey)) {
                    builder.shear = bundle.getFloat(shearKey);
                }
                return builder.build();
            }
            default: {
                // Decodes the nested track group and pairs it with the stored track indices to
                // form the override.
                Bundle groupBundle = bundle.getBundle(SelectionOverride.FIELD_GROUP);
                TrackGroup group = (TrackGroup) TrackGroup.CREATOR.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(SelectionOverride.FIELD_TRACKS);
                return new SelectionOverride(group, IntLists.asList(intArray));
            }
        }
    }

    public final Extractor[] createDefaultExtractors() {
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public final Object then(TaskResult task) {
        // Ignores the task's outcome and always yields -1 as the continuation result.
        return -1;
    }

    public ExtractorFactory(int i) {
        this.type = i;
    }

    @Override
    public final ExtractorProvider setParserFactory(SubtitleParser.Factory factory) {
        // Ignores the factory and returns this, so a chained configuration call keeps the same
        // provider.
        return this;
    }

    @Override
    public final void accept(Object obj) {
        ((Stream.EventDispatcher) obj).onLoaded();
    }

    @Override
    public final void reply(Object obj) {
        // Every type, listed or default, ignores the value, so completing a reply through this
        // object does nothing.
        switch (this.type) {
            case 24:
                return;
            case 25: {
                return;
            }
            case 26:
                return;
            case 27:
                return;
            case 28: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onFirstFrame();
    }

    @Override
    public final LegacyExtractor[] createLegacyExtractors(Uri uri, Map map) {
        return createFallbackExtractors();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    @Override
    public final ExtractorProvider setTranscodingEnabled(boolean z) {
        return this;
    }

    @Override
    public final void release() {
    }
}
