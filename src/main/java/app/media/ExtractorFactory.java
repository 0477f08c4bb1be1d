/*
 * One class plays many callback roles, each selected by the int kind fixed at construction. As a
 * listener event it calls one of three PlayerEventListener callbacks, and as a bundle creator it
 * rebuilds either clip properties or selector parameters. It also hands out new extractor arrays,
 * releases a registry entry's media source, reports the app's target SDK version as a string,
 * matches fixed int values and decodes bitmaps. Only invoke, fromBundle, evaluate and onResult
 * read kind; the other methods act the same for every kind.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import checks.Checks;

import java.io.IOException;
import java.util.Map;

import base.MalformedDataException;
import decoding.Bitmaps;
import events.Sink;
import extractor.MediaExtractor;
import extractor.MediaExtractorsFactory;
import image.ImageDecodeException;
import image.ImageDecoding;
import legacy.Extractor;
import legacy.ExtractorProvider;
import metadata.FrameReader;
import player.BundleValue;
import player.MediaEntry;
import segment.SegmentExtractor;
import selection.Selector;
import source.SourceRegistry;
import stream.StreamExtractor;
import tags.TagReader;
import tasks.Channel;
import tasks.CompletionHandler;
import tasks.Operations;
import text.TextParser;
import util.Listeners;
import versions.LibraryVersions;

public final class ExtractorFactory implements Listeners.Event, ImageDecoding.BitmapSource, FrameReader.Filter,
        MediaExtractorsFactory, BundleValue.Creator, Sink, ExtractorProvider, TagReader.Filter,
        LibraryVersions.Source, Operations.Connect.Callback, Operations.Disconnect.Callback, CompletionHandler,
        Operations.Query.Callback, Operations.Update.Callback, Operations.Sync.Callback, Channel.Reply.Handler {

    /**
     * Fixed at construction; it picks the branch taken in invoke, fromBundle, evaluate and
     * onResult.
     */
    public final int kind;

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    public ExtractorFactory(PlayerEventListener.EventTime eventTime, int kind) {
        this.kind = kind;
    }

    /**
     * Releases the media source held by a SourceRegistry.Entry; any other argument type makes the
     * cast throw.
     */
    @Override
    public void accept(Object projected) {
        ((SourceRegistry.Entry) projected).mediaSource.release();
    }

    @Override
    public void invoke(Object projected) {
        // Kinds 0 and 1 map to onStateChanged and onModeChanged; every other kind, e.g. 5, falls
        // through to onReasonReported.
        switch (kind) {
            case 0:
                ((PlayerEventListener) projected).onStateChanged();
                break;
            case 1:
                ((PlayerEventListener) projected).onModeChanged();
                break;
            default:
                ((PlayerEventListener) projected).onReasonReported();
                break;
        }
    }

    /**
     * Builds a new one-element array on each call, so callers never share extractor instances.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    public MediaExtractor[] createSniffers() {
        return new MediaExtractor[]{new SegmentExtractor(32, TextParser.Factory.DEFAULT)};
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        // Kind 3 rebuilds clip properties; every other kind hands the whole bundle to
        // Selector.Parameters.Builder.
        switch (this.kind) {
            case 3: {
                MediaEntry.ClipConfig.Builder builder = new MediaEntry.ClipConfig.Builder();
                MediaEntry.ClipConfig defaults = MediaEntry.ClipConfig.DEFAULT;
                // Each field is read from its own key and falls back to the matching field of
                // ClipConfig.DEFAULT when that key is absent.
                long defaultA = defaults.start;
                long valueA = bundle.getLong(MediaEntry.ClipConfig.KEY_START, defaultA);
                // Start must be zero or more: a bundle with start -1 fails here, before any
                // builder field is set.
                Checks.checkArgument(valueA >= 0);
                builder.start = valueA;
                long defaultB = defaults.end;
                long valueB = bundle.getLong(MediaEntry.ClipConfig.KEY_END, defaultB);
                // End is accepted when it equals Long.MIN_VALUE or is non-negative; for example,
                // -1 fails and 0 passes.
                Checks.checkArgument(valueB == Long.MIN_VALUE || valueB >= 0);
                builder.end = valueB;
                boolean defaultC = defaults.liveRelative;
                builder.liveRelative = bundle.getBoolean(MediaEntry.ClipConfig.KEY_LIVE_RELATIVE, defaultC);
                boolean defaultD = defaults.defaultRelative;
                builder.defaultRelative = bundle.getBoolean(MediaEntry.ClipConfig.KEY_DEFAULT_RELATIVE, defaultD);
                boolean defaultE = defaults.keyFrameAligned;
                builder.keyFrameAligned = bundle.getBoolean(MediaEntry.ClipConfig.KEY_KEY_FRAME_ALIGNED, defaultE);
                return new MediaEntry.ClipProperties(builder);
            }
            default: {
                Selector.Parameters.Builder parametersBuilder = new Selector.Parameters.Builder(bundle);
                return new Selector.Parameters(parametersBuilder);
            }
        }
    }

    /**
     * Returns this with no state change, so calls can be chained.
     */
    @Override
    public MediaExtractorsFactory setParserFactory(TextParser.Factory parserFactory) {
        return this;
    }

    @Override
    public void onResult(Object projection) {
        // The unused static reads below still initialize their classes.
        switch (kind) {
            // Each case only casts to Void. Because Void has no instances, only null passes, and
            // any other object throws ClassCastException.
            case 14: {
                Void result = (Void) projection;
                break;
            }
            case 15: {
                Void result = (Void) projection;
                break;
            }
            case 16: {
                Void result = (Void) projection;
                break;
            }
            case 17: {
                Void result = (Void) projection;
                break;
            }
            case 18: {
                Void result = (Void) projection;
                break;
            }
            case 19: {
                Void result = (Void) projection;
                break;
            }
            case 20: {
                Void result = (Void) projection;
                break;
            }
            default: {
                Void result = (Void) projection;
                break;
            }
        }
    }

    /**
     * Gives the same result for every uri and map by delegating to createExtractors.
     */
    @Override
    public Extractor[] provideExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public MediaExtractor[] createMediaExtractors(Uri uri, Map map) {
        return createSniffers();
    }

    @Override
    public String extract(Context context) {
        String version;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string instead of throwing; otherwise a
        // targetSdkVersion of 33 becomes "33".
        if (applicationInfo != null) {
            version = String.valueOf(applicationInfo.targetSdkVersion);
        } else {
            version = "";
        }
        return version;
    }

    @Override
    public MediaExtractorsFactory setParsingEnabled(boolean z) {
        return this;
    }

    @Override
    public boolean evaluate(int majorBrand, int b, int c, int detected, int minorVersion) {
        // Only kind 8 tests the values; every other kind returns false.
        switch (this.kind) {
            case 8:
                // True when b, c and detected equal one of two fixed triples and, for that triple,
                // minorVersion equals its expected value or majorBrand is 2.
                return (b == 67 && c == 79 && detected == 77 && (minorVersion == 77 || majorBrand == 2)) || (b == 77 && c == 76 && detected == 76 && (minorVersion == 84 || majorBrand == 2));
            default:
                return false;
        }
    }

    public Bitmap decodeBitmap(int length, byte[] data) throws ImageDecodeException {
        // A MalformedDataException becomes an ImageDecodeException whose message reports both the
        // array length and the requested length; an IOException is wrapped as the cause alone.
        try {
            return Bitmaps.decode(data, length);
        } catch (MalformedDataException throwable) {
            throw new ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length
                    + ", input length = " + length + ")", throwable);
        } catch (IOException throwable2) {
            throw new ImageDecodeException(throwable2);
        }
    }
}
