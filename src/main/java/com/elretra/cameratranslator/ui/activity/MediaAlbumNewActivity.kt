/*
 * Shows a three-column grid of device media to pick from, plus an album picker dialog, a row of
 * free example images for non-VIP users and a preview screen. The selection lives in the view
 * model's mediaById map, keyed by media id, and the grid adapter shares it. toggleSelection is
 * where taps edit that map, evicting the oldest entries once maxSelectCount is reached. Loads run
 * as AsyncTasks kept on the view model, so an album switch can cancel an unfinished one. A result
 * from another screen clears the selection and reselects one item under needsReset, which makes
 * the next tap start from an empty map.
 */
package com.elretra.cameratranslator.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.elretra.album.MediaOptions
import com.elretra.album.bean.MediaItem
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean
import com.elretra.frame.base.BaseActivity
import com.elretra.cameratranslator.ui.vm.MediaAlbumViewModel
import app.album.picker.data.LocalRepository
import app.analytics.EventTracker
import app.analytics.TranslateRecordHost
import app.core.main.feature.task.AlbumListLoadTask
import app.core.main.feature.task.MediaItemLoadTask
import app.core.main.feature.task.MediaItemRefreshTask
import app.media.album.AlbumItemClickListener
import app.media.album.AlbumListObserver
import app.media.album.MediaItemsObserver
import app.media.album.LoadExampleFilesTask
import app.media.album.MediaAlbumSelectObserver
import app.media.album.MediaItemSelectListener
import app.media.album.MediaListObserver
import app.media.album.SelectedCountObserver
import app.ocr.viewmodel.PutExtraHolder
import app.ui.adapter.ExampleImageAdapter
import app.ui.adapter.VideoAlbumAdapter2
import app.ui.main.view.dialog2.AlbumPickerDialog
import app.ui.binding2.MediaAlbumBindingBase
import app.prefs.UserSessionManager
import app.ui.util.ViewUtils
import unnamed.AlbumClickListener

class MediaAlbumNewActivity : BaseActivity() {
    companion object {
        /**
         * Adds or removes item and redraws the affected rows. When needsReset is set and
         * shouldNotify is true, the map is first replaced by an empty one. When shouldNotify is
         * false, needsReset skips the contains check, so the item is always put in. With
         * maxSelectCount 1 and {A} selected, tapping B evicts A, refreshes A's row and leaves {B};
         * tapping B again leaves {} and sets selectedPosition to -1.
         */
        @JvmStatic
        fun toggleSelection(
            activity: MediaAlbumNewActivity,
            item: MediaItem,
            position: Int,
            shouldNotify: Boolean
        ) {
            var selected = activity.viewModel.mediaById.value
            if (activity.needsReset && shouldNotify) {
                activity.needsReset = false
                val newMap = LinkedHashMap<Long, MediaItem>()
                activity.viewModel.mediaById.value = newMap
                selected = newMap
                activity.adapter.notifyDataSetChanged()
            }
            selected?.let { map ->
                if (map.containsKey(item.mediaId) && !activity.needsReset) {
                    map.remove(item.mediaId)
                } else {
                    // In a LinkedHashMap, firstOrNull is the earliest pick, so the oldest
                    // selections are dropped until one slot is free for the new item.
                    while (map.size >= activity.maxSelectCount) {
                        val entry = map.entries.firstOrNull()
                        entry?.key?.let { map.remove(it) }

                        // 更新被删除项的视图
                        entry?.value?.let { itemToRemove ->
                            val adapter = activity.adapter
                            // The lookup compares identity, so the evicted object must be the same
                            // instance as the one in the adapter's list, or its row is not
                            // refreshed.
                            val itemPosition = adapter.items.indexOfFirst { it === itemToRemove }
                            if (itemPosition != -1) {
                                adapter.notifyItemChanged(itemPosition)
                            }
                        }
                    }
                    map[item.mediaId] = item
                }
                // Assigning value makes the LiveData notify its observers, such as the
                // selected-count observer, even though the map instance is unchanged.
                activity.viewModel.mediaById.value = map

                activity.adapter.notifyItemChanged(position)

                // 根据选中数量更新位置
                activity.selectedPosition = if (map.size == 0) -1 else position
            }
        }

        const val DEFAULT_VALUE = 0
    }
    lateinit var binding: MediaAlbumBindingBase
    lateinit var adapter: VideoAlbumAdapter2
    /**
     * Adapter position of the last toggled item, or -1 when the selection is empty; the preview
     * button and the album switch both check it.
     */
    var selectedPosition = -1
    // 定义成员变量
    lateinit var mAlbumPop: AlbumPickerDialog
    private var rotationAnimator: ObjectAnimator? = null

    lateinit var adapterFree: ExampleImageAdapter
    lateinit var viewModel: MediaAlbumViewModel
    var maxSelectCount: Int = 1
    private lateinit var mMediaOptions: MediaOptions
    val freeBeans = ArrayList<MediaAlbumNewFreeBean>()
    val freeShowLiveData = MutableLiveData<Boolean>()
    var mediaItems: List<MediaItem> = ArrayList()
    /**
     * The album-switch callback reads this whenever selectedPosition is not -1, so it must be
     * assigned by then, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mediaItem: MediaItem

    var needsReset = false  // 标记第一次选中后需要清除已有选择

    fun getLayoutId() = R.layout.activity_media_album_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!intent.hasExtra("TAG_MEDIA_OPTIONS")) {
            // The return matters: binding, viewModel and adapter are still uninitialized, and the
            // code after the if/else would touch them.
            finish()
            return
        } else {
            mMediaOptions = intent.getParcelableExtra("TAG_MEDIA_OPTIONS")!!
            maxSelectCount = mMediaOptions.selectionMode
            binding = DataBindingUtil.setContentView(this, R.layout.activity_media_album_new)

            viewModel = MediaAlbumViewModel(this, mMediaOptions)
            lifecycle.addObserver(viewModel)

            // 设置观察者
            viewModel.mediaItems.observe(this, MediaItemsObserver<Any>(this))
            viewModel.mediaById.observe(this, SelectedCountObserver(this))


            viewModel.albums.observe(this, MediaListObserver<Any>(this))
            mAlbumPop = AlbumPickerDialog(this, viewModel.options)
            // On an album switch, an unfinished load is cancelled with cancel(false), so its
            // onPostExecute does not run. A new loader and task replace it, and the title shows
            // the album name.
            mAlbumPop.onAlbumSelected = { album ->
                if (selectedPosition != -1) {
                    // Positions refer to the old album's list, so the tracked item is toggled
                    // before the list changes.
                    toggleSelection(this, mediaItem, selectedPosition, true)
                }
                selectedPosition = -1
                val options = viewModel.options
                viewModel.mediaLoader = LocalRepository.create(this, options, album)
                viewModel.mediaItemsTask?.takeIf { it.status != AsyncTask.Status.FINISHED }?.cancel(false)
                val asyncTask = MediaItemLoadTask(viewModel)
                viewModel.mediaItemsTask = asyncTask.execute(null)
                binding.titleText.text = album.albumName
            }
            // 在初始化部分添加回调
            mAlbumPop.onShowChanged = { show ->
                // 取消正在执行的动画
                rotationAnimator?.takeIf { it.isRunning }?.cancel()

                rotationAnimator = ObjectAnimator.ofFloat(
                    binding.arrowView,
                    "rotation",
                    if (show) 0f else 180f,  // 根据显示状态决定旋转方向
                    if (show) 180f else 0f
                ).apply {
                    // Cancelling a running animator first stops two animations from fighting over
                    // the arrow, which turns from 0 to 180 degrees on show and back on hide.
                    duration = 200
                    start()
                }
            }
            // The task handles are stored on the view model so later loads can cancel them;
            // example files load on a plain thread instead.
            viewModel.mediaItemsTask = MediaItemRefreshTask(viewModel).execute(null)
            viewModel.albumsTask = AlbumListLoadTask(viewModel).execute(null)
            Thread(LoadExampleFilesTask(this)).start()
        }

        ViewUtils.setVisible(binding.tvPreview, false)
        //相册
        binding.recyclerview.setItemViewCacheSize(6)// 增加缓存大小
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        adapter = VideoAlbumAdapter2()
        // The adapter gets the same LiveData that toggleSelection edits, so rows draw from the
        // current selection.
        adapter.selectedItems = viewModel.mediaById
        binding.recyclerview.adapter = adapter
        // 免费模块部分
        if (!UserSessionManager.getInstance().isVip()) {
            // Only non-VIP users see the free example row, but it is configured either way.
            ViewUtils.setVisible(binding.rvFree, true)
        }
        binding.rvFree.setItemViewCacheSize(3)
        binding.rvFree.layoutManager = GridLayoutManager(this, 3)
        adapterFree = ExampleImageAdapter()
        binding.rvFree.adapter = adapterFree
        // Analytics names use position + 1, so the first example is logged as 1; the activity
        // finishes after opening the record.
        adapterFree.onItemSelected = { exempleBean, position ->
            EventTracker.click("相册导入", "相册导入-免费图" + (position + 1))
            EventTracker.view(name = "相册导入-免费图" + (position + 1))
            TranslateRecordHost.openRecord(this, null, true,
                exempleBean, null, hdSubitem = "相册导入")
            finish()
        }

        freeShowLiveData.observe(this, AlbumListObserver(this))

        // One listener class serves four views, told apart by the index 0 to 3.
        binding.backButton.setOnClickListener(AlbumClickListener(0,this))
        binding.titleText.setOnClickListener(AlbumClickListener(1,this))
        binding.arrowView.setOnClickListener(AlbumClickListener(2,this))
        binding.doneButton.setOnClickListener(AlbumClickListener(3,this))
        adapter.onSelectClickListener = MediaItemSelectListener(this)
        adapter.onItemClickListener = AlbumItemClickListener<MediaItem>(this)

        ViewUtils.setOnClick( binding.tvPreview) {
            if(selectedPosition==-1){
                return@setOnClick
            }
            EventTracker.click("相册导入", "预览")
            // The data goes through the PutExtraHolder singleton rather than intent extras; the
            // cast requires mediaItems to hold an ArrayList.
            PutExtraHolder.getInstance().setData(
                PutExtraViewModelBean(
                    position = selectedPosition,
                    intentSelectPosition = selectedPosition,
                    list = mediaItems as ArrayList<MediaItem>,
                    isToAcitivity = true,

                    )
            )
            val intent = Intent(this, AlbumPreviewActivity::class.java)
            startActivity(intent)
        }

        PutExtraHolder.getInstance().liveData.observe(this,MediaAlbumSelectObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the holder has a pending bean, it gets isToAcitivity set to true; a null value is
        // left alone.
        val tmpPutExtraViewModelBean = PutExtraHolder.getInstance().liveData.value
        tmpPutExtraViewModelBean?.isToAcitivity = true
    }
    init {
        // Registering in init meets the activity-result API's rule that registration happens
        // before the activity is started.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回结果
            result.data?.let { data ->
                val position = data.getIntExtra("position", -1)
                viewModel.mediaById.value = linkedMapOf()
                adapter.notifyDataSetChanged()
                if (position != -1) {
                    val item = data.getParcelableExtra<MediaItem>("MediaItem")
                    item?.let {
                        // After the map was just emptied, the returned item goes in without the
                        // contains check. The next tap then starts from an empty map and selects
                        // only what was tapped.
                        needsReset = true  // 启用重置标记
                        toggleSelection(this, it, position, false)
                    }
                }
            }
        }
    }
}
