/*
 * Lists one album's media: mediaSelection builds the media-type part of the where clause, and
 * loadMediaItems adds the bucket filter and queries the external files table by modification date.
 * Each row is turned into an item by fromCursor and kept only if accepts() passes it. Size,
 * duration and excluded types are checked in Java rather than in the query. AlbumRepository reuses
 * the same selection, filter and conversion.
 */
package app.album.picker.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elretra.album.MediaOptions;
import com.elretra.album.MimeType;
import com.elretra.album.bean.Album;
import com.elretra.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the media items of one album from the device's media store, newest first, filtered by
 * the picker's options (mime types, size and duration limits). Without included mime types
 * only images are listed.
 */
public class LocalRepository {
    /**
     * The external files table holds images and videos alike; the selection narrows it by media
     * type or mime type.
     */
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Every column fromCursor reads must be listed here, since getColumnIndexOrThrow throws for an
     * absent column.
     */
    static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.ORIENTATION,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
    };

    public final Context context;
    public final MediaOptions options;
    public final Album album;

    public LocalRepository(Context context, MediaOptions options, Album album) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        this.album = album;
    }

    public static LocalRepository create(Context context, MediaOptions options, Album album) {
        return new LocalRepository(context, options, album);
    }

    /**
     * Gives the same result as loadMediaItems.
     */
    public List<MediaItem> loadItems() {
        return loadMediaItems();
    }

    public List<MediaItem> loadMediaItems() {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(mediaSelection(options, args));
        // A null album, or one whose isAll() is true, adds no bucket filter. The bucket argument
        // is appended after the media-type arguments, matching the order of the placeholders.
        if (album != null && !album.isAll()) {
            selection.append(" AND ").append(MediaStore.MediaColumns.BUCKET_ID).append("=?");
            args.add(album.bucketId);
        }
        List<MediaItem> items = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection.toString(),
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list rather than an error.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                MediaItem item = fromCursor(cursor);
                if (accepts(options, item)) {
                    items.add(item);
                }
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * The media-type part of the query: the included mime types when given, else images.
     */
    static String mediaSelection(MediaOptions options, List<String> args) {
        // Null options and an empty included list both fall back to images only.
        List<MimeType> included = options == null ? null : options.includedMimeTypes;
        if (included == null || included.isEmpty()) {
            // The media type is bound as a string argument to a single placeholder.
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            return MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        }
        // One placeholder per included type, e.g. two types give "mime_type IN (?,?)" and add
        // their two mime names to args in the same order.
        StringBuilder sb = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
        for (int i = 0; i < included.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
            args.add(included.get(i).getMimeTypeName());
        }
        return sb.append(")").toString();
    }

    /**
     * Size and duration limits, and the excluded mime types.
     */
    static boolean accepts(MediaOptions options, MediaItem item) {
        // Null options accept every item.
        if (options == null) {
            return true;
        }
        // The minimum size always applies; a minSize of 0 lets every size pass.
        if (item.size < options.minSize) {
            return false;
        }
        // A maxSize or maxDuration of 0 or less means no limit, and an item whose duration is 0
        // passes any duration limit.
        if (options.maxSize > 0 && item.size > options.maxSize) {
            return false;
        }
        if (options.maxDuration > 0 && item.duration > options.maxDuration) {
            return false;
        }
        if (options.excludedMimeTypes != null) {
            for (MimeType type : options.excludedMimeTypes) {
                // Exact, case-sensitive comparison with the row's mime type; a row with a null
                // mime type matches no exclusion.
                if (type.getMimeTypeName().equals(item.mimeType)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the cursor's current row without moving it; each column it reads must be in
     * PROJECTION.
     */
    static MediaItem fromCursor(Cursor cursor) {
        MediaItem item = new MediaItem();
        item.mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
        item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
        item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
        item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        item.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
        item.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
        item.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
        item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        item.rotation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION));
        item.label = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
        // Video mime types get the video content URI and everything else the image one, with the
        // row id appended as the last path segment.
        Uri base = MimeType.isVideo(item.mimeType)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        item.uri = ContentUris.withAppendedId(base, item.mediaId);
        return item;
    }
}
