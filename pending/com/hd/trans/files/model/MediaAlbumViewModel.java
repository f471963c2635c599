/*
 * Holds the media picker's LiveData for item lists, albums and a map of items keyed by id. An
 * album filter and a data source are built once from the context and MediaOptions. Two AsyncTask
 * fields track background loads; when the observed lifecycle is destroyed, any unfinished task is
 * cancelled and both references are dropped.
 */
package com.hd.trans.files.model;

import app.core.common.media.MediaAlbumFilter;
import app.core.common.media.MediaDataSource;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.MediaItem;
import com.hd.trans.files.bean.Album;
import com.hd.trans.files.bean.MediaOptions;

import java.util.LinkedHashMap;
import java.util.List;

public class MediaAlbumViewModel extends ViewModel implements DefaultLifecycleObserver {

    public MutableLiveData<List<com.hd.trans.db.bean.MediaItem>> mediaItemsLive;
    public MutableLiveData<List<Album>> albumsLive;
    public MutableLiveData<LinkedHashMap<Long, MediaItem>> itemsByIdLive;

    public final MediaOptions options;
    public AsyncTask<Void, Void, List<com.hd.trans.db.bean.MediaItem>> mediaTask;
    public AsyncTask<Void, Void, List<Album>> albumTask;
    public Context context;
    public MediaAlbumFilter loader;
    public MediaDataSource dataSource;

    public MediaAlbumViewModel(Context context, MediaOptions options) {
        this.context = context;
        mediaItemsLive = new MutableLiveData<>();
        albumsLive = new MutableLiveData<>();
        // Starts with an empty LinkedHashMap so observers never see null, and entries keep their
        // insertion order.
        itemsByIdLive = new MutableLiveData<>(new LinkedHashMap<>());
        this.options = options;
        loader = MediaAlbumFilter.create(context, options, new Album());
        dataSource = MediaDataSource.create(context, options);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if (mediaTask != null && mediaTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(false) does not interrupt a doInBackground that is already running; that work
            // finishes, but its result goes to onCancelled instead of onPostExecute.
            mediaTask.cancel(false);
        }
        mediaTask = null;

        if (albumTask != null && albumTask.getStatus() != AsyncTask.Status.FINISHED) {
            albumTask.cancel(false);
        }
        albumTask = null;
    }

}
