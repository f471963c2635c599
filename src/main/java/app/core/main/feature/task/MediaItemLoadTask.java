/*
 * Loads media items on a background thread via the view model's media loader, then hands the list
 * to its mediaItems holder on the main thread.
 */
package app.core.main.feature.task;

import android.os.AsyncTask;

import com.elretra.album.bean.MediaItem;
import com.elretra.cameratranslator.ui.vm.MediaAlbumViewModel;

import java.util.List;

public class MediaItemLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {

    public final MediaAlbumViewModel viewModel;

    public MediaItemLoadTask(MediaAlbumViewModel viewModel) {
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
        viewModel.mediaItems.setValue(mediaItemList);
    }
}
