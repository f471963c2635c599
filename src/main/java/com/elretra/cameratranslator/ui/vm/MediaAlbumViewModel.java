/*
 * Holds the state for browsing local media: LiveData for media items, for albums and for a map of
 * items by id, plus two repositories built from the context and MediaOptions at construction. As a
 * lifecycle observer, on destroy it cancels whichever of its two background tasks has not finished
 * and drops both task references.
 */
package com.elretra.cameratranslator.ui.vm;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elretra.album.MediaOptions;
import com.elretra.album.bean.Album;
import com.elretra.album.bean.MediaItem;

import java.util.LinkedHashMap;
import java.util.List;

import app.album.picker.data.AlbumRepository;
import app.album.picker.data.LocalRepository;

public class MediaAlbumViewModel extends ViewModel implements DefaultLifecycleObserver {


    public LocalRepository mediaLoader;
    public AlbumRepository albumLoader;

    public AsyncTask<Void, Void, List<MediaItem>> mediaItemsTask;
    public AsyncTask<Void, Void, List<Album>> albumsTask;
    public MutableLiveData<List<MediaItem>> mediaItems;
    public MutableLiveData<List<Album>> albums;
    /**
     * Starts with an empty LinkedHashMap, unlike the two list holders whose initial value is null,
     * so readers can use it without a null check; the map keeps insertion order.
     */
    public MutableLiveData<LinkedHashMap<Long, MediaItem>> mediaById;


    public final MediaOptions options;
    public Context context;

    public MediaAlbumViewModel(Context context, MediaOptions options) {
        this.context = context;
        mediaItems = new MutableLiveData<>();
        albums = new MutableLiveData<>();
        mediaById = new MutableLiveData<>(new LinkedHashMap<>());
        this.options = options;
        this.mediaLoader = LocalRepository.create(context, options, new Album());
        this.albumLoader = AlbumRepository.create(context, options);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if (mediaItemsTask != null) {
            // cancel(false) does not interrupt a background step that is already running;
            // AsyncTask then calls onCancelled instead of onPostExecute when that step ends.
            if (mediaItemsTask.getStatus() != AsyncTask.Status.FINISHED)
                mediaItemsTask.cancel(false);
        }
        mediaItemsTask = null;
        if (albumsTask != null) {
            if (albumsTask.getStatus() != AsyncTask.Status.FINISHED)
                albumsTask.cancel(false);
        }
        albumsTask = null;
    }
}
