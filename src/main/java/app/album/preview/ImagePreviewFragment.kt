/*
 * Shows a paged full-size preview of the album's media with a horizontal strip of picked items
 * beneath it. readArguments copies the media list and reads the picks, start page and limits; it
 * must run before initView, which reads the lateinit lists. initView connects the pager to
 * PageChangeListener, the strip to checkViewModel, and the select, import and back buttons.
 * checkViewModel holds the picks and the current item, and the picked count reaches the screen
 * through countLiveData. isFullScreen returns the picks to the calling activity.
 */
package app.album.preview

import album.ui.data.binding.AlbumBaseBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.core.ui.base.BaseBindingFragment
import com.elretra.album.AlbumHelper
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import com.elretra.album.ui.ImagePreviewCountObserver
import com.elretra.album.ui.ImagePreviewStripItemClick
import com.elretra.album.ui.ImagePreviewImportClick

class ImagePreviewFragment : BaseBindingFragment<AlbumBaseBinding>(),
    MediaListCallback {

    lateinit var imageList: ArrayList<MediaItem>
    private lateinit var checkImageList: ArrayList<MediaItem>
    var position = ZERO
    var maxNum = 1
    var minNum = 1
    val countLiveData = MutableLiveData<Int>()
    /**
     * Built with countLiveData, the same LiveData that the count observer in initView watches.
     */
    val checkViewModel = CheckItemViewModel(countLiveData)

    companion object {
        const val ZERO = 0
    }

    override fun readArguments(args: Bundle) {
        // The media list is copied into a new list, and a null source gives an empty pager.
        imageList = arrayListOf<MediaItem>().apply { AlbumHelper.mediaList?.let { this.addAll(it) } }
        // A missing key gives no picks rather than a crash.
        checkImageList = args.getParcelableArrayList("checkImageList") ?: arrayListOf()
        position = args.getInt("position", ZERO)
        maxNum = args.getInt("maxnum", 1)
        minNum = args.getInt("minnum", 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.album_fragment_image_preview
    }

    override fun initView(dataBinding: AlbumBaseBinding) {

        // The observer is registered before the count is first set below, so that first value
        // reaches it.
        observeLiveData(countLiveData, ImagePreviewCountObserver(this, dataBinding))

        //设置viewPager
        val linearLayoutManager = LinearLayoutManager(requireBetterActivity(), LinearLayoutManager.HORIZONTAL, false)
        dataBinding.viewPager.adapter = PhotoPagerAdapter(imageList)
        // The title is 1-based, so position 0 of 5 images shows "1/5".
        dataBinding.titleText.text = "${position + 1}/${imageList.size}"
        dataBinding.viewPager.currentItem = position
        dataBinding.viewPager.addOnPageChangeListener(PageChangeListener(dataBinding, this, linearLayoutManager))
        checkViewModel.maxCount = maxNum
        // An out-of-range start, such as 7 with 5 images, leaves no current item marked. Otherwise
        // the old and new current items are both refreshed.
        if (position in imageList.indices && imageList.isNotEmpty() && position < imageList.size) {
            val mediaItem = imageList[position]
            val last = checkViewModel.currentItem
            checkViewModel.currentItem = mediaItem
            checkViewModel.refreshItem(last)
            checkViewModel.refreshItem(checkViewModel.currentItem)
        }
        //绑定一些对象
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = ModuleAdapter(checkViewModel)
        // The picks are loaded after the adapter is set on the strip.
        checkViewModel.setCheckList(checkImageList)
        //监听变化
        checkViewModel.setOnItemClickListener(ImagePreviewStripItemClick(dataBinding, this, linearLayoutManager))

        // The button state is read back from the model after the toggle, not flipped locally, so
        // it matches what the model kept.
        dataBinding.selectButton.setOnClickListener { imageList.getOrNull(position)?.let { checkViewModel.toggleItem(it); dataBinding.selectButton.isSelected = checkViewModel.isItemSelected(it)
            // As the first commit's select listener did: the strip scrolls to the page's pick (a new pick past its end shows).
            dataBinding.recyclerView.post(SmoothScrollRunnable(this, linearLayoutManager, checkViewModel.selectedItems.indexOf(it))) } }
        // Sets the initial button state for the start page. Nothing is set when the position is
        // out of range.
        imageList.run {
            if (isNotEmpty() && position < size) {
                get(position)
            } else null
        }?.let {
            dataBinding.selectButton.isSelected = checkViewModel.isItemSelected(it)
        }
        // Sets the starting count, for example 3 when three images came in already picked.
        countLiveData.value = checkViewModel.selectedCount()

        dataBinding.importButton.setOnClickListener(ImagePreviewImportClick(this, linearLayoutManager))

        dataBinding.backButton.setOnClickListener { requireBetterActivity().onBackPressed() }
    }

    //负责更新界面-----------------------------------------------------
    override fun onSelectionChanged(checkList: ArrayList<MediaItem>) {
        // Keeps only the picks still in checkList, in the model's order. For example, picks
        // [a,b,c] with checkList [c,a] give [a,c] and a count of 2.
        val resultList = checkViewModel.copySelectedItems().filter { calimage ->
            checkList.contains(calimage)
        }
        checkViewModel.setCheckList(resultList)
        countLiveData.value = resultList.size
    }

    /**
     * Returns the current picks with RESULT_OK, finishes the activity and reports true.
     */
    override fun isFullScreen(): Boolean {
        //点击back
        val resultIntent = Intent().apply { putParcelableArrayListExtra("checkImageList", checkViewModel.copySelectedItems()) }
        requireBetterActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireBetterActivity().finish()
        return true
    }
}
