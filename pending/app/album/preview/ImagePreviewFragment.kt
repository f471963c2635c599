package app.album.preview

import album.binding.AlbumBaseBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.concat.TextUtils
import app.ui.adapter.BaseAdapter2
import app.ui.adapter.PdfImageAdapter
import app.core.ui.base.BaseBindingFragment
import com.elretra.album.AlbumHelper
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import com.elretra.album.ui.ImagePreviewInitView1
import com.elretra.album.ui.ImagePreviewLambda2
import com.elretra.album.ui.ImagePreviewLambda5
import unnamed.ImagePreviewClickListener

class ImagePreviewFragment : BaseBindingFragment<MediaItem, AlbumBaseBinding>(),
    MediaListCallback {

    lateinit var imageList: ArrayList<MediaItem>
    private lateinit var checkImageList: ArrayList<MediaItem>
    var position = ZERO
    private var maxNum = 1
    private var minNum = 1
    private val countLiveData = MutableLiveData<Int>()
    val checkViewModel = CheckItemViewModel(countLiveData)

    companion object {
        const val ZERO = 0
    }

    override fun readArguments(args: Bundle) {
        // Holds the items of AlbumHelper.mediaList as they are now, so later changes to that list
        // are not seen. A null list leaves it empty.
        imageList = arrayListOf<MediaItem>().apply { AlbumHelper.mediaList?.let { this.addAll(it) } }
        // Missing arguments fall back to an empty selection, position 0 and limits of 1.
        checkImageList = args.getParcelableArrayList("checkImageList") ?: arrayListOf()
        position = args.getInt("position", ZERO)
        maxNum = args.getInt("maxnum", 1)
        minNum = args.getInt("minnum", 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.album_fragment_image_preview
    }

    override fun initView(dataBinding: AlbumBaseBinding) {

        observeLiveData(countLiveData, ImagePreviewInitView1(this, dataBinding))

        //设置viewPager
        val linearLayoutManager = LinearLayoutManager(requireBetterActivity(), LinearLayoutManager.HORIZONTAL, false)
        dataBinding.viewpager.adapter = PhotoPagerAdapter(imageList)
        // The title is 1-based: position 2 of 5 images shows "3/5".
        dataBinding.tvTitle.text = TextUtils.textBuilder(dataBinding.tvTitle, "tvTitle").append(position + 1).append('/').append(imageList.size).toString()
        dataBinding.viewpager.currentItem = position
        dataBinding.viewpager.addOnPageChangeListener(PageChangeListener(dataBinding, this, linearLayoutManager))
        checkViewModel.maxNum = maxNum
        // An out-of-range position is skipped here, so no current page item is set.
        if (position in imageList.indices && imageList.isNotEmpty() && position < imageList.size) {
            val mediaItem = imageList[position]
            val last = checkViewModel.currentPageItem
            checkViewModel.currentPageItem = mediaItem
            // Both the previous and the new item are refreshed, so the old highlight clears and
            // the new one shows.
            checkViewModel.refreshItem(last)
            checkViewModel.refreshItem(checkViewModel.currentPageItem)
        }
        //绑定一些对象
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = PdfImageAdapter(arrayOf<BaseAdapter2>(checkViewModel))
        checkViewModel.setCheckList(checkImageList)
        //监听变化
        checkViewModel.observeChanges(ImagePreviewLambda2(dataBinding, this, linearLayoutManager))

        dataBinding.btnSelect.setOnClickListener(ImagePreviewClickListener(0, this, linearLayoutManager))
        // Same bounds check as above. With a bad position, btnSelect keeps its default state.
        imageList.run {
            if (isNotEmpty() && position < size) {
                get(position)
            } else null
        }?.let {
            dataBinding.btnSelect.isSelected = checkViewModel.isChecked(it)
        }
        // Seeds the counter so the observer shows the starting count before any change.
        countLiveData.value = checkViewModel.checkedCount()

        dataBinding.btnConfirm.setOnClickListener(ImagePreviewClickListener(1, this, linearLayoutManager))

        dataBinding.btnBack.setOnClickListener(ImagePreviewLambda5( this, linearLayoutManager))
    }

    //负责更新界面-----------------------------------------------------
    override fun onCheckListChanged(checkList: ArrayList<MediaItem>) {
        // Keeps only items still present in checkList, in the current selection order. Items that
        // appear only in checkList are never added.
        val resultList = checkViewModel.getCheckList().filter { calimage ->
            checkList.contains(calimage)
        }
        checkViewModel.setCheckList(resultList)
        countLiveData.value = resultList.size
    }

    /**
     * Returns the current selection with RESULT_OK, then finishes the activity. It always returns
     * true.
     */
    override fun isFullScreen(): Boolean {
        //点击back
        val resultIntent = Intent().apply { putParcelableArrayListExtra("checkImageList", checkViewModel.getCheckList()) }
        requireBetterActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireBetterActivity().finish()
        return true
    }
}
