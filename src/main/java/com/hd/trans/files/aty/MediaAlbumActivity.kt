/*
 * Shows device media in a three-column grid, lets the user pick up to maxCount items and switches
 * albums through a picker dialog. onCreate first calls initViews, which reads the MediaOptions
 * extra, binds the layout, creates the view model, registers observers, builds the dialog and
 * starts the background loads; onCreate then sets up the grid and click listeners. The view
 * model's mediaItems, mediaById and albums LiveData feed the adapter, the selection counter and
 * the dialog. The click listeners get the activity and reach shared state back through getAdapter,
 * getAlbumDialog and getViewModel.
 */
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
import app.core.main.feature.task.MediaItemLoadTask as LoadAlbumMediaTask
import app.core.main.feature.task.AlbumListLoadTask as LoadAlbumsTask
import app.core.main.feature.task.MediaItemRefreshTask as LoadMediaTask
import app.album.picker.data.LocalRepository as MediaAlbumFilter
import app.util.CommonUtils
import com.hd.trans.R
import app.ui.binding2.MediaAlbumBindingBase as ActivityMediaAlbumBinding
import com.elretra.album.bean.MediaItem
import app.ui.adapter.VideoAlbumAdapter2 as VideoAlbumAdapter
import com.elretra.album.MediaOptions
import com.elretra.cameratranslator.ui.vm.MediaAlbumViewModel
import com.hd.trans.ui.base.BaseActivity
import app.ui.main.view.dialog2.AlbumPickerDialog as AlbumDialog

class MediaAlbumActivity : BaseActivity() {
    private lateinit var viewModel: MediaAlbumViewModel
    lateinit var binding: ActivityMediaAlbumBinding
    lateinit var mMediaOptions: MediaOptions
    var maxCount: Int = 1
    private lateinit var adapter: VideoAlbumAdapter
    private lateinit var mAlbumPop: AlbumDialog
    private var arrowAnimator: ObjectAnimator? = null
    override fun getLayoutId(): Int  = R.layout.activity_media_album_new

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // finish does not end onCreate, so when initViews bailed out before assigning binding this
        // check stops the setup that would touch uninitialized properties.
        if (!this::binding.isInitialized) return
        binding.recyclerview.setItemViewCacheSize(6)
        binding.recyclerview.layoutManager = GridLayoutManager(this@MediaAlbumActivity, 3)
        adapter = VideoAlbumAdapter()
        // The adapter gets the same mediaById object that the counter observer watches, so both
        // work from one selection.
        adapter.selectedItems = viewModel.mediaById
        binding.recyclerview.adapter = adapter
        binding.backButton.setOnClickListener(BackClickListener(this@MediaAlbumActivity))
        binding.titleText.setOnClickListener(AlbumPopClickListener(this@MediaAlbumActivity))
        binding.arrowView.setOnClickListener(SelectAllClickListener(this@MediaAlbumActivity))
        binding.doneButton.setOnClickListener(MediaAlbumDoneClickListener(this@MediaAlbumActivity))
        adapter.onItemClickListener = SelectMediaItemListener<MediaItem>(this@MediaAlbumActivity)
    }
    /**
     * Checks run in order and only the first failure shows a toast. The size limit is
     * 1024*1024*200 = 209,715,200 bytes, and an item of exactly that size passes. Duration is
     * compared in milliseconds against 3*60*60*1000 = 10,800,000. A 250 MB, four-hour video gets
     * only the size toast.
     */
    fun isMediaItemValid(mediaItem: MediaItem): Boolean {
        // at most 200 MB
        if (mediaItem.size > 1024 * 1024 * 200) {
            CommonUtils.showCenterToast(getString(R.string.album_file_too_large), 0)
            return false
        }

        // at most 3 hours
        if (mediaItem.duration > 3 * 60 * 60 * 1000) {
            CommonUtils.showCenterToast(getString(R.string.album_video_too_long), 0)
            return false
        }
        return true
    }
    fun getAdapter(): VideoAlbumAdapter = adapter
    fun getAlbumDialog(): AlbumDialog = mAlbumPop
    fun getViewModel(): MediaAlbumViewModel = viewModel
    fun initViews() {
        if (!intent.hasExtra("TAG_MEDIA_OPTIONS")) {
            Log.e("MediaAlbumActivity", "MediaOptions is empty")
            finish()
            return
        }
        // The !! and the cast throw if the extra is present but null or not a MediaOptions.
        val options = intent.getParcelableExtra<Parcelable>("TAG_MEDIA_OPTIONS")!! as MediaOptions
        this.mMediaOptions = options
        this.maxCount = options.maxCount
        val inflate: ActivityMediaAlbumBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_media_album_new
        )
        this.binding = inflate

        viewModel = MediaAlbumViewModel(this, mMediaOptions)
        lifecycle.addObserver(viewModel)
        // LiveData delivers only once the activity is at least started, which is after onCreate
        // has assigned adapter, so getAdapter is safe to call here.
        viewModel.mediaItems.observe(this) { mediaItems ->
            val adapter = getAdapter()
            if (adapter.items == null) {
                adapter.items = ArrayList()
            }
            adapter.items.clear()
            adapter.items.addAll(mediaItems)
            adapter.notifyDataSetChanged()
        }
        // With 2 items selected and maxCount 9, the string gets 2 and 9. The text is enabled only
        // while at least one item is selected.
        viewModel.mediaById.observe(this) { mapValues ->
            binding.videoSelectedCountTv.setText(
                getString(
                    R.string.album_selected,
                    mapValues.size,
                    maxCount
                )
            )
            binding.videoSelectedCountTv.isEnabled = (mapValues.size > 0)
        }
        // This reads mAlbumPop, which is assigned a few lines below. That works because delivery
        // waits for the started state. A null list simply clears the dialog.
        viewModel.albums.observe(this) { albums ->
            mAlbumPop.adapter.albums.clear()
            mAlbumPop.adapter.albums.addAll(albums ?: arrayListOf())
            mAlbumPop.adapter.notifyDataSetChanged()
        }
        val dialog: AlbumDialog = AlbumDialog(this, viewModel.options)
        mAlbumPop = dialog
        // Picking an album swaps in a loader for that album. Any unfinished load is cancelled
        // without interrupting it, so stale results don't arrive after the new ones.
        mAlbumPop.onAlbumSelected = { album ->
            viewModel.mediaLoader =
                MediaAlbumFilter.create(viewModel.context, viewModel.options, album)
            val task = viewModel.mediaItemsTask
            if (task != null && task.status != AsyncTask.Status.FINISHED) {
                task.cancel(false)
            }
            viewModel.mediaItemsTask = LoadAlbumMediaTask(viewModel).execute(*arrayOfNulls<Void>(1))
            binding.titleText.text = album.albumName
        }
        // The arrow turns 0→180 degrees when the dialog shows and back when it hides, over 200 ms.
        // A running animation is cancelled first so two animators don't fight over the rotation.
        mAlbumPop.onShowChanged = { isShow ->
            if (arrowAnimator != null && arrowAnimator!!.isRunning) {
                arrowAnimator!!.cancel()
            }
            arrowAnimator = ObjectAnimator.ofFloat(
                binding.arrowView, "rotation",
                if (isShow) 0f else 180f,
                if (isShow) 180f else 0f
            )
            arrowAnimator!!.duration = 200
            arrowAnimator!!.start()
        }

        // start loading the media items and the album list
        viewModel.mediaItemsTask = LoadMediaTask(viewModel).execute(*arrayOfNulls<Void>(1))
        // Both loads start only after the dialog and observers exist, so their results have
        // somewhere to go.
        viewModel.albumsTask = LoadAlbumsTask(viewModel).execute(*arrayOfNulls<Void>(1))
    }
}
