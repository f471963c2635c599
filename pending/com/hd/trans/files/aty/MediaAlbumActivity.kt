package com.hd.trans.files.aty

import android.animation.ObjectAnimator
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.media.album.click.AlbumPopClickListener
import app.media.album.click.BackClickListener
import app.media.album.click.MediaAlbumDoneClickListener
import app.media.album.click.SelectAllClickListener
import app.media.album.click.SelectMediaItemListener
import app.media.core.album.task.LoadAlbumMediaTask
import app.media.core.album.task.LoadAlbumsTask
import app.media.core.album.task.LoadMediaTask
import app.media.core.filter.MediaAlbumFilter
import app.util.CommonUtils
import com.hd.trans.R
import com.hd.trans.databinding.ActivityMediaAlbumBinding
import com.hd.trans.db.bean.MediaItem
import com.hd.trans.files.adapter.VideoAlbumAdapter
import com.hd.trans.files.bean.MediaOptions
import com.hd.trans.files.model.MediaAlbumViewModel
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.widgets.AlbumDialog

class MediaAlbumActivity : BaseActivity() {
    private lateinit var viewModel: MediaAlbumViewModel
    lateinit var binding: ActivityMediaAlbumBinding
    lateinit var mMediaOptions: MediaOptions
    var maxCount: Int = 1
    private lateinit var adapter: VideoAlbumAdapter
    private lateinit var mAlbumPop: AlbumDialog
    private var arrowAnimator: ObjectAnimator? = null
    override fun getLayoutId(): Int  = R.layout.activity_media_album

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // This runs only after initViews, which sets binding and viewModel.
        binding.recyclerview.setItemViewCacheSize(6)
        binding.recyclerview.layoutManager = GridLayoutManager(this@MediaAlbumActivity, 3)
        adapter = VideoAlbumAdapter()
        adapter.albumLiveData = viewModel.itemsByIdLive
        binding.recyclerview.adapter = adapter
        binding.back.setOnClickListener(BackClickListener(this@MediaAlbumActivity))
        binding.titleText.setOnClickListener(AlbumPopClickListener(this@MediaAlbumActivity))
        binding.arrow.setOnClickListener(SelectAllClickListener(this@MediaAlbumActivity))
        binding.videoSelectedCountTv.setOnClickListener(MediaAlbumDoneClickListener(this@MediaAlbumActivity))
        adapter.setOnItemChildClickListener(SelectMediaItemListener(this@MediaAlbumActivity))
    }
    fun isMediaItemValid(mediaItem: MediaItem): Boolean {
        // at most 200 MB
        if (mediaItem.size > 1024 * 1024 * 200) {
            CommonUtils.showCenterToast(getString(R.string.trans_video_support_200M), 0)
            return false
        }

        // at most 3 hours
        if (mediaItem.duration > 3 * 60 * 60 * 1000) {
            CommonUtils.showCenterToast(getString(R.string.trans_video_support_3H), 0)
            return false
        }
        return true
    }
    fun getAdapter(): VideoAlbumAdapter = adapter
    fun getAlbumDialog(): AlbumDialog = mAlbumPop
    fun getViewModel(): MediaAlbumViewModel = viewModel
    fun initViews() {
        if (!mIntent.hasExtra("TAG_MEDIA_OPTIONS")) {
            Log.e("MediaAlbumActivity", "MediaOptions is empty")
            finish()
            return
        }
        val options = mIntent.getParcelableExtra<Parcelable>("TAG_MEDIA_OPTIONS")!! as MediaOptions
        this.mMediaOptions = options
        this.maxCount = options.max
        val inflate: ActivityMediaAlbumBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_media_album
        )
        this.binding = inflate

        viewModel = MediaAlbumViewModel(this, mMediaOptions)
        lifecycle.addObserver(viewModel)
        viewModel.mediaItemsLive.observe(this) { mediaItems ->
            val adapter = getAdapter()
            // The item list may start as null. It is created once, then cleared and refilled on
            // each update.
            if (adapter.mediaItems == null) {
                adapter.mediaItems = ArrayList()
            }
            adapter.mediaItems.clear()
            adapter.mediaItems.addAll(mediaItems)
            adapter.notifyDataSetChanged()
        }
        viewModel.itemsByIdLive.observe(this) { mapValues ->
            binding.videoSelectedCountTv.setText(
                getString(
                    R.string.trans_album_import,
                    mapValues.size,
                    maxCount
                )
            )
            // Import stays disabled while no item is selected.
            binding.videoSelectedCountTv.isEnabled = (mapValues.size > 0)
        }
        // LiveData delivers only once the activity is started, so mAlbumPop is already assigned
        // below by the time this runs.
        viewModel.albumsLive.observe(this) { albums -> mAlbumPop.setData(albums) }
        val dialog: AlbumDialog = AlbumDialog(this, viewModel.mediaOptions)
        mAlbumPop = dialog
        mAlbumPop.setCallback { album ->
            viewModel.loader =
                MediaAlbumFilter.filter(viewModel.context, viewModel.mediaOptions, album)
            val task = viewModel.mediaTask
            // The previous album load is cancelled before a new one starts. cancel(false) does not
            // interrupt a running load, but AsyncTask then skips onPostExecute, so a stale album's
            // items do not overwrite the new one.
            if (task != null && task.status != AsyncTask.Status.FINISHED) {
                task.cancel(false)
            }
            // The spread array passes one null Void argument to the vararg execute.
            viewModel.mediaTask = LoadAlbumMediaTask(viewModel).execute(*arrayOfNulls<Void>(1))
            binding.titleText.text = album.getmDisplayName()
        }
        mAlbumPop.setShowCallback { isShow ->
            if (arrowAnimator != null && arrowAnimator!!.isRunning) {
                arrowAnimator!!.cancel()
            }
            // The arrow turns 0 to 180 degrees when the dialog shows and 180 to 0 when it hides.
            arrowAnimator = ObjectAnimator.ofFloat(
                binding.arrow, "rotation",
                if (isShow) 0f else 180f,
                if (isShow) 180f else 0f
            )
            arrowAnimator!!.duration = 200
            arrowAnimator!!.start()
        }

        // start loading the media items and the album list
        viewModel.mediaTask = LoadMediaTask(viewModel).execute(*arrayOfNulls<Void>(1))
        viewModel.albumTask = LoadAlbumsTask(viewModel).execute(*arrayOfNulls<Void>(1))
    }
}
