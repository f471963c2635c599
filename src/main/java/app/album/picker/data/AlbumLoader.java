/*
 * Loads the media items of one album on a background thread and reports them through LoadCallback.
 * load first calls onReload, then cancels any previous task, builds a LocalRepository for the
 * album and runs a new LoadTask with it. A task that is cancelled before it finishes never
 * delivers its result, so a quick switch between albums does not show the older album's items.
 */
package app.album.picker.data;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.elretra.album.MediaOptions;
import com.elretra.album.bean.Album;
import com.elretra.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoader {
    public MediaOptions options;
    public FragmentActivity activity;

    public AlbumLoader.LoadCallback callback;
    public AlbumLoader.LoadTask task;

    public void load(final Album album) {
        // onReload is called on the caller's thread before the old task is cancelled or a new one
        // starts.
        this.callback.onReload();
        if (null != task) {
            // cancel(true) may interrupt the background thread; AsyncTask then calls onCancelled
            // instead of onPostExecute for that task.
            task.cancel(true);
        }
        // Each task keeps the callback it was built with, so assigning a new callback later does
        // not affect a task that is already running.
        task = new AlbumLoader.LoadTask(callback);
        final LocalRepository repository = LocalRepository.create(activity, options, album);
        if (null != task) {
            task.execute(repository);
        }
    }

    public static class LoadTask extends AsyncTask<LocalRepository, Void, List<MediaItem>> {
        public final AlbumLoader.LoadCallback callback;

        public LoadTask(final AlbumLoader.LoadCallback callback) {
            this.callback = callback;
        }

        @Override public List<MediaItem> doInBackground(final LocalRepository... repositories) {
            // A missing or null repository returns an empty list instead of throwing.
            if (null == repositories || repositories.length == 0 || null == repositories[0]) {
                return new ArrayList<>();
            }
            try {
                return repositories[0].loadItems();
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        @Override public void onPostExecute(final List<MediaItem> items) {
            callback.onMediaItemsLoaded(items);
        }
    }

    public interface LoadCallback {
        void onReload();

        void onMediaItemsLoaded(List<MediaItem> items);
    }
}
