/*
 * Builds the picker's album list from one media-store query, turning each row into a MediaItem and
 * filtering it with LocalRepository's shared selection and accepts(). Albums therefore count the
 * same items LocalRepository lists for the same options. Rows arrive newest first, so each
 * bucket's cover is its newest accepted item.
 */
package app.album.picker.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.elretra.album.MediaOptions;
import com.elretra.album.R;
import com.elretra.album.bean.Album;
import com.elretra.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the album folders (media-store buckets) that hold media the options accept, in the order
 * of their newest item, after a first album that holds everything.
 */
public class AlbumRepository {
    public final Context context;
    public final MediaOptions options;

    public AlbumRepository(Context context, MediaOptions options) {
        // Prefers the application context so the repository does not keep an activity reachable,
        // falling back to the given context when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public static AlbumRepository create(Context context, MediaOptions options) {
        return new AlbumRepository(context, options);
    }

    public List<Album> loadAlbums() {
        List<String> args = new ArrayList<>();
        String selection = LocalRepository.mediaSelection(options, args);
        LinkedHashMap<String, Album> buckets = new LinkedHashMap<>();
        // The all-media album has no bucket id and no cover until the first accepted row sets one.
        Album all = new Album(null, context.getString(R.string.album_all), null, 0);
        Cursor cursor = context.getContentResolver().query(LocalRepository.QUERY_URI, LocalRepository.PROJECTION,
                selection, args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID);
                while (cursor.moveToNext()) {
                    MediaItem item = LocalRepository.fromCursor(cursor);
                    // Filtering happens after the query, so rejected rows are read but neither
                    // counted nor used as covers.
                    if (!LocalRepository.accepts(options, item)) {
                        continue;
                    }
                    String bucketId = cursor.getString(bucketColumn);
                    Album album = buckets.get(bucketId);
                    if (album == null) {
                        // The bucket's first accepted row is its newest, so it supplies the name
                        // and cover. E.g. rows A in X, B in Y, C in X give X (2, cover A), Y (1,
                        // cover B) and the all album (3, cover A).
                        album = new Album(bucketId, item.label, item.uri, 0);
                        buckets.put(bucketId, album);
                    }
                    album.count++;
                    if (all.coverUri == null) {
                        all.coverUri = item.uri;
                    }
                    all.count++;
                }
            } finally {
                cursor.close();
            }
        }
        List<Album> albums = new ArrayList<>();
        albums.add(all);
        // A null cursor leaves only the all album, with count 0.
        albums.addAll(buckets.values());
        return albums;
    }
}
