/*
 * Shows the picker's media grid and keeps the user's selection in a MediaListViewModel.
 * readArguments must run first: it sets options, which the lazy mediaVm reads when it is built,
 * and it seeds the selection from path strings. onViewCreated wires both loaders. It then starts
 * the album list task and loads a blank Album. Albums fill AlbumPop and media fill mediaVm.
 * checkedCount drives the import button, and preview screens return changed selections through
 * activityResultCallback.
 */
package com.elretra.album.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello7890.adapter.ModuleAdapter
import app.widget.adapter.decoration.GridDividerDecoration
import app.album.picker.data.AlbumListLoader
import app.album.picker.data.AlbumLoader
import app.album.picker.data.AlbumRepository
import app.album.preview.MediaListCallback
import app.album.preview.MediaListViewModel
import app.ui.base.RecyclerFragment
import com.elretra.album.AlbumHelper
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.elretra.album.R
import com.elretra.album.bean.Album
import com.elretra.album.bean.MediaItem

class ImageListFragment : RecyclerFragment(), AlbumListLoader.AlbumListCallback,
    AlbumLoader.LoadCallback, MediaListCallback {
    /**
     * Assigned in onViewCreated; the preview branch of the item click listener reads it.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var iconArrow: View
    private lateinit var tvAlbum: TextView
    private lateinit var btnImport: Button
    lateinit var options: MediaOptions
    private var arrowAnimator: ObjectAnimator? = null
    var albumPop: AlbumPop? = null
    /**
     * Fetches the album list delivered to showAlbumList; presenter loads one album's media into
     * onMediaItemsLoaded.
     */
    private val albumLoader = AlbumListLoader()
    private val presenter = AlbumLoader()

    private val handler = Handler()
    /**
     * Passed to mediaVm; the observer in onRecyclerReady turns each value into the import button's
     * label and enabled state.
     */
    private val checkedCount = MutableLiveData<Int>()
    /**
     * Built on first access from options, so it must not be read before readArguments sets
     * options. emptyText changes only for a filter of HEIC alone or one holding all three RAW
     * types; otherwise the view model keeps its own text.
     */
    val mediaVm: MediaListViewModel by lazy {
        val wr = MediaListViewModel(checkedCount, options.gridColumns == 1).apply {
            val list = options.includedMimeTypes
            if (list != null && list.size == 1 && list[0] == MimeType.HEIC) {
                emptyText = "未搜索到Heic"
            } else if (list?.containsAll(listOf(MimeType.RAW, MimeType.RAW2, MimeType.ARW)) == true) {
                emptyText = "未搜索到Raw"
            }
        }
        wr
    }

    override fun createTitleContent(inflater: LayoutInflater, container: FrameLayout?): View? {
        val view = inflater.inflate(R.layout.album_title_image_list, container)
        iconArrow = view.findViewById(R.id.iv_arrow)
        tvAlbum = view.findViewById(R.id.tv_title)
        btnImport = view.findViewById(R.id.btn_import)
        view.findViewById<View>(R.id.btn_back).setOnClickListener(ClickListener(0, this))
        btnImport.setOnClickListener(ClickListener(1, this))
        view.findViewById<View>(R.id.ll_show_pop).setOnClickListener(ClickListener(2, this))
        return view
    }

    override fun showAlbumList(albumList: List<Album>?) {
        // The popup is built on the first album list and then reused; later calls only replace its
        // data.
        if (albumPop == null) {
            albumPop = AlbumPop(requireBetterActivity(), options).apply {
                onAlbumSelected = { album: Album ->
                    presenter.load(album)
                    tvAlbum.text = album.albumName
                }
                // A running arrow animation is cancelled first so two animators never rotate the
                // same view. Showing turns the arrow from 0 to 180 degrees in 200 ms, and hiding
                // turns it back.
                onShowChanged = { show: Boolean ->
                    arrowAnimator?.apply {
                        if (isRunning) {
                            cancel()
                        }
                    }
                    arrowAnimator = ObjectAnimator.ofFloat(
                        iconArrow,
                        "rotation",
                        if (show) 0f else 180f,
                        if (show) 180f else 0f
                    ).apply {
                        duration = 200
                        start()
                    }
                }
            }
        }
        // A null list clears the popup instead of leaving old albums in it.
        albumPop!!.adapter.setData(albumList ?: ArrayList())
    }

    override fun readArguments(args: Bundle) {
        options = args.getParcelable("options")!!
        maxNum = options.selectionMode
        minNum = options.maxCount
        // A missing list gives an empty selection; each path becomes a MediaItem with only path
        // set.
        val iterable = args.getStringArrayList("checkList") ?: ArrayList()
        val list = ArrayList<MediaItem>().apply {
            iterable.forEach {
                val item = MediaItem().apply { path = it }
                add(item)
            }
        }
        mediaVm.selectedItems.addAll(list)
    }

    /**
     * Hides the progress that onReload showed; a null list shows an empty grid.
     */
    override fun onMediaItemsLoaded(mediaItemList: List<MediaItem>?) {
        dismissProgress2()
        mediaVm.setData(mediaItemList ?: ArrayList())
    }

    override fun onRecyclerReady(recyclerView: RecyclerView, contentView: View, saved: Bundle?) {
        // Always three columns; the divider decoration gets the same span count.
        recyclerView.layoutManager =
            GridLayoutManager(requireBetterActivity(), 3)
        recyclerView.adapter = ModuleAdapter(mediaVm)
        recyclerView.addItemDecoration(GridDividerDecoration(mediaVm, 3))
        recyclerView.addOnItemTouchListener(ItemTouch(recyclerView, mediaVm))
        mediaVm.maxCount = maxNum
        mediaVm.setOnItemClickListener { mediaInfo, dataPosition, _ ->
            Log.d("ImageListFragment", "initModule() called with: _ = $mediaInfo, dataPosition = $dataPosition, _ = ")

            val intent = Intent(requireBetterActivity(), RCAlbumActivity::class.java)
            // In single-column mode a tap opens a preview of that one item with no result.
            // Otherwise the data list is shared through AlbumHelper.mediaList. The preview is also
            // launched for a result, so its selection comes back to activityResultCallback.
            if (options.gridColumns == 1) {
                intent.putExtra("mediaItem",mediaInfo)
                intent.putExtra("KEY_FRAGMENT_NAME", "app.album.preview.VideoPreviewFragment")
                requireBetterActivity().startActivity(intent)

            } else {
                val list = mediaVm.selectedItems
                AlbumHelper.mediaList = mediaVm.dataList
                intent.putParcelableArrayListExtra("checkImageList", list)
                intent.putExtra("position", dataPosition)
                intent.putExtra("maxnum", maxNum)
                intent.putExtra("minnum", minNum)
                intent.putExtra("KEY_FRAGMENT_NAME", "app.album.preview.ImagePreviewFragment")
                activityResultLauncher.launch(intent, null)
            }
        }
        // Example: with minNum 1 and maxNum 9, an empty selection reads 0/9 and disables import,
        // and one checked item reads 1/9 and enables it.
        observeLiveData(checkedCount) { integer: Int ->
            btnImport.text = String.format(getString(R.string.sdk_album_import), "$integer/$maxNum")
            btnImport.isEnabled = integer >= minNum
        }
        // Seeds the count from the paths given to readArguments, so the button is correct before
        // any tap.
        checkedCount.setValue(mediaVm.selectedItems.size)
    }

    var maxNum = 1
    var minNum = 1

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static listener that ClickListener calls on import.
        AlbumHelper.resultListener = null
        Log.d("ImageListFragment","onDestroy() called")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("ImageListFragment","onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState")
        albumLoader.callback = this
        albumLoader.activity = requireBetterActivity()
        albumLoader.options = options
        presenter.activity = (requireBetterActivity())
        presenter.options = options
        presenter.callback = this
        // Any task from an earlier call is cancelled before a new one starts. The loader's
        // activity, options and callback are set just above; if they were not, the !! calls would
        // throw.
        albumLoader.task?.cancel(true)
        albumLoader.task =
            AlbumListLoader.AlbumListTask(AlbumRepository.create(albumLoader.activity!!, albumLoader.options!!), albumLoader.callback!!)
        albumLoader.task?.execute()

        // A blank Album fills the grid before the user picks an album.
        presenter.load(Album())

        activityResultLauncher = requireBetterActivity().registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
    }

    private val activityResultCallback = ActivityResultCallback { result: ActivityResult ->
        val intent: Intent? = result.data
        // A preview can close the whole picker by setting exit. Otherwise its returned list
        // replaces the checked state, or an empty list does when it sent no data.
        if (intent?.getBooleanExtra("exit", false) == true) {
            requireBetterActivity().finish()
        } else {
            val itemArrayList = intent?.getParcelableArrayListExtra<MediaItem>("checkImageList") ?: ArrayList<MediaItem>()
            mediaVm.updateChecked(itemArrayList)
        }
    }

    /**
     * Keeps only selected items that also appear in checkList, in mediaVm's order. Example:
     * selected A, B, C and checkList C, A give A, C.
     */
    override fun onSelectionChanged(checkList: ArrayList<MediaItem>) {
        val list: List<MediaItem> = ArrayList<MediaItem>().apply {
            for (it in mediaVm.selectedItems) {
                if (checkList.contains(it)) {
                    add(it)
                }
            }
        }
        mediaVm.updateChecked(list)
    }

    /**
     * Shows progress while media reload; onMediaItemsLoaded hides it.
     */
    override fun onReload() {
        showProgress2()
    }

    override fun isFullScreen(): Boolean {
        AlbumHelper.trackAction("返回")
        return false
    }

    override fun shouldShowStatusBar(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
