/*
 * Multi-role helper whose int kind, fixed at construction, chooses the callback in invoke and the
 * type that fromBundle rebuilds: live settings, a track-summary group, a track group or a
 * selection override. It also supplies fresh extractor arrays, turns a database-open timeout into
 * a SyncException and reports the app's minSdkVersion as a string. For kind 7, fromBundle calls
 * TrackGroup.CREATOR, which is itself an instance of this class, to decode the nested group.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import checks.Checks;

import java.util.ArrayList;
import java.util.Map;

import base.Flags;
import collect.ArrayFixedList;
import collect.FixedList;
import common.Fallbacks;
import events.BundleLists;
import extractor.MediaExtractor;
import extractor.MediaExtractorsFactory;
import legacy.Extractor;
import legacy.ExtractorProvider;
import player.BundleValue;
import player.MediaEntry;
import player.TrackFormat;
import player.TrackSummary;
import selection.Selector;
import simple.SimpleExtractor;
import source.TrackGroup;
import storage.SqlStore;
import sync.SyncException;
import tasks.CompletionListener;
import tasks.Operations;
import text.TextParser;
import transport.TransportExtractor;
import util.Listeners;
import versions.LibraryVersions;

public final class TimedExtractorFactory implements Listeners.Event, Listeners.IterationCallback, MediaExtractorsFactory,
        SqlStore.Step, BundleValue.Creator, ExtractorProvider, LibraryVersions.Source, CompletionListener,
        Operations.Query.Callback, Operations.Update.Callback, Operations.Sync.Callback {

    public final int kind;

    public TimedExtractorFactory(int kind) {
        this.kind = kind;
    }

    public TimedExtractorFactory(PlayerEventListener.EventTime eventTime, int kind) {
        this.kind = kind;
    }

    /**
     * Never returns: every call throws a SyncException that wraps the given Throwable, so the
     * argument must be a Throwable.
     */
    @Override
    public Object apply(Object th) {
        Throwable throwable = (Throwable) th;
        throw new SyncException("Timed out while trying to open db.", throwable);
    }

    @Override
    public void invoke(Object projected) {
        // Kind 0 calls onValueChanged; all other kinds call onLevelChanged.
        switch (kind) {
            case 0:
                ((PlayerEventListener) projected).onValueChanged();
                break;
            default:
                ((PlayerEventListener) projected).onLevelChanged();
                break;
        }
    }

    /**
     * Builds a new one-element array on each call.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new SimpleExtractor()};
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 6:
                // When keys are missing, the three offsets fall back to -9223372036854775807 and
                // both speeds fall back to -3.4028235E38.
                return new MediaEntry.LiveSettings(bundle.getLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveSettings.KEY_MIN_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveSettings.KEY_MAX_OFFSET, -9223372036854775807L), bundle.getFloat(MediaEntry.LiveSettings.KEY_MIN_SPEED, -3.4028235E38f), bundle.getFloat(MediaEntry.LiveSettings.KEY_MAX_SPEED, -3.4028235E38f));
            case 7: {
                TimedExtractorFactory groupCreator = TrackGroup.CREATOR;
                Bundle groupBundle = bundle.getBundle(TrackSummary.Group.KEY_TRACK_GROUP);
                // Calling getClass on a missing bundle throws NullPointerException, so the group
                // entry is required.
                groupBundle.getClass();
                // The nested bundle is decoded by TrackGroup.CREATOR, whose result must be a
                // TrackGroup.
                TrackGroup trackGroup = (TrackGroup) groupCreator.fromBundle(groupBundle);
                // The alternative arrays given to Fallbacks.firstNonNull are new and zero- or
                // false-filled, with trackGroup.length slots; for example, a group of length 3
                // gets 3 slots.
                int[] trackStates = Fallbacks.firstNonNull(bundle.getIntArray(TrackSummary.Group.KEY_TRACK_STATES), new int[trackGroup.length]);
                boolean[] trackFlags = Fallbacks.firstNonNull(bundle.getBooleanArray(TrackSummary.Group.KEY_TRACK_FLAGS), new boolean[trackGroup.length]);
                // Adaptive defaults to false when the key is absent.
                boolean adaptive = bundle.getBoolean(TrackSummary.Group.KEY_ADAPTIVE, false);
                return new TrackSummary.Group(trackGroup, adaptive, trackStates, trackFlags);
            }
            case 10: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.KEY_FORMATS);
                FixedList formats;
                // A missing format list becomes the shared empty list, so the group is built with
                // zero formats instead of failing.
                if (parcelableArrayList == null) {
                    formats = ArrayFixedList.EMPTY;
                } else {
                    formats = BundleLists.fromBundles(TrackFormat.CREATOR, parcelableArrayList);
                }
                // The id defaults to the empty string.
                String string = bundle.getString(TrackGroup.KEY_ID, "");
                return new TrackGroup(string, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            }
            default: {
                int predictedIndex = bundle.getInt(Selector.SelectionOverride.KEY_GROUP_INDEX, -1);
                int[] intArray = bundle.getIntArray(Selector.SelectionOverride.KEY_TRACKS);
                int readBitmapFlags = bundle.getInt(Selector.SelectionOverride.KEY_TYPE, -1);
                // Group index and type must both be non-negative; a bundle with index 2 but no
                // type key (so -1) fails checkArgument.
                if (predictedIndex >= 0 && readBitmapFlags >= 0) {
                    z = true;
                }
                Checks.checkArgument(z);
                // This check runs after the index and type checks, so a missing track array throws
                // NullPointerException only once those pass.
                intArray.getClass();
                return new Selector.SelectionOverride(predictedIndex, readBitmapFlags, intArray);
            }
        }
    }

    public MediaExtractor[] createSniffers() {
        return new MediaExtractor[]{new TransportExtractor()};
    }

    @Override
    public void onIterated(Object projected, Flags flags) {
        // Only casts the target; anything other than a PlayerEventListener throws
        // ClassCastException.
        PlayerEventListener listener = (PlayerEventListener) projected;
    }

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
            case 13: {
                Void result = (Void) projection;
                break;
            }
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
            default: {
                Void result = (Void) projection;
                break;
            }
        }
    }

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
        // minSdkVersion is read only when Build.VERSION.SDK_INT is 24 or more; earlier versions
        // and a null ApplicationInfo both give an empty string.
        if (applicationInfo == null || Build.VERSION.SDK_INT < 24) {
            version = "";
        } else {
            // For example, a minSdkVersion of 21 becomes "21".
            version = String.valueOf(applicationInfo.minSdkVersion);
        }
        return version;
    }

    @Override
    public MediaExtractorsFactory setParsingEnabled(boolean z) {
        return this;
    }
}
