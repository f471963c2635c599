/*
 * Loads the album list off the main thread through the view model's album loader and publishes the
 * result to its albums holder.
 */
package app.core.main.feature.task;

import android.os.AsyncTask;

import com.elretra.album.bean.Album;
import com.elretra.cameratranslator.ui.vm.MediaAlbumViewModel;

import java.util.List;

public class AlbumListLoadTask extends AsyncTask<Void, Void, List<Album>> {

    public final MediaAlbumViewModel viewModel;

    public AlbumListLoadTask(MediaAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<Album> doInBackground(Void... voids) {
        List<Album> albumList = null;
        try {
            albumList = viewModel.albumLoader.loadAlbums();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return albumList;
    }

    @Override
    public void onPostExecute(List<Album> albums) {
        viewModel.albums.setValue(albums);
    }
}
