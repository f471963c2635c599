/*
 * Holds the state for loading the album list and defines an AsyncTask that asks an AlbumRepository
 * for albums on a background thread, then hands the result to AlbumListCallback.
 */
package app.album.picker.data;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.elretra.album.MediaOptions;
import com.elretra.album.bean.Album;

import java.util.ArrayList;
import java.util.List;

public class AlbumListLoader {

    public MediaOptions options;
    public FragmentActivity activity;

    public AlbumListCallback callback;
    public AlbumListTask task;

    public static class AlbumListTask extends AsyncTask<Void, Void, List<Album>> {
        public final AlbumListCallback callback;
        public final AlbumRepository repository;

        public AlbumListTask(final AlbumRepository repository, final AlbumListCallback callback) {
            this.repository = repository;
            this.callback = callback;
        }

        /**
         * Any exception from loadAlbums is turned into an empty list, so the callback gets an
         * empty list on failure rather than an error.
         */
        @Override public List<Album> doInBackground(final Void... voids) {
            try {
                return repository.loadAlbums();
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        /**
         * AsyncTask runs this on the main thread, so showAlbumList can update the UI; a cancelled
         * task calls onCancelled instead and never reaches this method.
         */
        @Override public void onPostExecute(final List<Album> mediaAlbums) {
            callback.showAlbumList(mediaAlbums);
        }
    }

    public interface AlbumListCallback {
        public void showAlbumList(List<Album> albums);
    }
}
