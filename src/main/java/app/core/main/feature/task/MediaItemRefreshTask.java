/*
 * Reloads media items in the background from the view model's media loader and replaces the
 * mediaItems value with the fresh list once done.
 */
package app.core.main.feature.task;

import android.os.AsyncTask;

import com.elretra.album.bean.MediaItem;
import com.elretra.cameratranslator.ui.vm.MediaAlbumViewModel;

import java.util.List;

public class MediaItemRefreshTask extends AsyncTask<Void, Void, List<MediaItem>> {

    public final MediaAlbumViewModel viewModel;

    public MediaItemRefreshTask(MediaAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<MediaItem> doInBackground(Void... voids) {
        List<MediaItem> mediaItemList = null;
        try {
            mediaItemList = viewModel.mediaLoader.loadMediaItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaItemList;
    }

    @Override
    public void onPostExecute(List<MediaItem> mediaItemList) {
        // onPostExecute runs on the main thread, so setValue is called there; a failed load
        // arrives here as null.
        viewModel.mediaItems.setValue(mediaItemList);
    }
}
