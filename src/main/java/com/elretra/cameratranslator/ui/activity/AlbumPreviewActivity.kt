/*
 * Shows one album image with an n/total counter and a select mark, and keeps the indexes that the
 * select, import and back actions read and write. onCreate inflates the layout through data
 * binding. It then observes the shared PutExtraHolder live data with an AlbumPreviewObserver built
 * on this activity. Index -1 means none in each of the three position fields.
 */
package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.media.album.ui.callback.AlbumPreviewObserver
import app.ocr.viewmodel.PutExtraHolder
import app.ui.binding.binding2.AlbumPreviewBinding
import com.elretra.album.bean.MediaItem
import com.elretra.cameratranslator.R
import com.elretra.frame.base.BaseActivity

class AlbumPreviewActivity : BaseActivity() {
    lateinit var mDataBinding: AlbumPreviewBinding
    //listData 相册中的数据
    var listData: ArrayList<MediaItem> = arrayListOf()
    //要回传的选中图片下标
    var intentSelectPosition = -1
    //当前页面上选中的图片下标
    var selectedPosition = -1
    //用户当前浏览到的图片下标
    var currentPosition = -1

    //手指按下时的横坐标，用于左右滑动切换图片
    var downX = 0F
    fun getLayoutId(): Int = R.layout.activity_album_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_preview)
        //每当结果被赋值，就会触发
        PutExtraHolder.getInstance().liveData.observe(
            this,
            AlbumPreviewObserver(this)
        )
    }

    /**
     * 显示对应位置的图片，以及在第几个和总共有几个
     */
    fun bindPreview(position: Int) {
        //将图片设置到预览控件
        mDataBinding.ivPreview.setImageURI(listData[position].uri)
        // position is zero-based, so index 2 of 5 items shows as 3/5; a position outside listData
        // throws before this line.
        mDataBinding.tvAllNum.text = "${position + 1}/${listData.size}"
        // The checks run in sequence and later ones override earlier ones: the last block
        // re-enables import whenever intentSelectPosition is set, whatever the second block did.
        if (selectedPosition != -1 && selectedPosition == position && intentSelectPosition == position) {
            mDataBinding.ivSelected.isSelected = true
            mDataBinding.tvDeoSelectedCount.text = "导入"
            mDataBinding.tvDeoSelectedCount.isEnabled = true
        }
        if (selectedPosition == -1 || intentSelectPosition == -1) {
            mDataBinding.ivSelected.isSelected = false
            mDataBinding.tvDeoSelectedCount.text = "导入"
            mDataBinding.tvDeoSelectedCount.isEnabled = false
        }
        // Paging away from the picked image clears the mark, so the mark shows only on the picked
        // image's own page.
        if (selectedPosition != position) {
            mDataBinding.ivSelected.isSelected = false
        }
        if (intentSelectPosition != -1) {
            mDataBinding.tvDeoSelectedCount.text = "导入"
            mDataBinding.tvDeoSelectedCount.isEnabled = true
        }
    }
}
