/*
 * Media metadata record: string keys for each field, and a Builder whose public nullable fields
 * hold the values. MediaInfo keeps the builder itself as its values.
 */
package common;

import android.net.Uri;
import android.os.Bundle;
public class MediaInfo {
    /**
     * Each key is a short decimal string and must stay unique across fields; KEY_EXTRAS is set
     * apart at "1000".
     */
    public static final String KEY_TITLE = "0", KEY_ARTIST = "1", KEY_ALBUM_TITLE = "2", KEY_ALBUM_ARTIST = "3",
            KEY_DISPLAY_TITLE = "4", KEY_SUBTITLE = "5", KEY_DESCRIPTION = "6", KEY_USER_RATING = "8",
            KEY_OVERALL_RATING = "9", KEY_ARTWORK_DATA = "10", KEY_ARTWORK_URI = "11", KEY_TRACK_NUMBER = "12",
            KEY_TOTAL_TRACK_COUNT = "13", KEY_FOLDER_TYPE = "14", KEY_IS_PLAYABLE = "15", KEY_RECORDING_YEAR = "16",
            KEY_RECORDING_MONTH = "17", KEY_RECORDING_DAY = "18", KEY_RELEASE_YEAR = "19", KEY_RELEASE_MONTH = "20",
            KEY_RELEASE_DAY = "21", KEY_WRITER = "22", KEY_COMPOSER = "23", KEY_CONDUCTOR = "24",
            KEY_DISC_NUMBER = "25", KEY_TOTAL_DISC_COUNT = "26", KEY_GENRE = "27", KEY_COMPILATION = "28",
            KEY_ARTWORK_DATA_TYPE = "29", KEY_STATION = "30", KEY_MEDIA_TYPE = "31", KEY_IS_BROWSABLE = "32",
            KEY_EXTRAS = "1000";
    /**
     * Stores the builder reference, so later writes to that builder change this MediaInfo too.
     */
    public final Builder values;
    public MediaInfo(Builder builder) {
        values = builder;
    }
    /**
     * Every field is a reference type starting null, and numbers and flags are boxed, so each can
     * read as not set.
     */
    public static class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description, writer,
                composer, conductor, genre, compilation, station;
        public player.MediaRating userRating, overallRating;
        /**
         * The byte array is held by reference; nothing here copies it.
         */
        public byte[] artworkData;
        public Uri artworkUri;
        public Integer artworkDataType, trackNumber, totalTrackCount, folderType, recordingYear, recordingMonth,
                recordingDay, releaseYear, releaseMonth, releaseDay, discNumber, totalDiscCount, mediaType;
        public Boolean isBrowsable, isPlayable;
        public Bundle extras;
    }
}
