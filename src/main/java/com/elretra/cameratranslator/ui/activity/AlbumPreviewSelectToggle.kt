/*
 * Flips the select mark on the image being viewed and keeps the import button and both stored
 * indexes in step with it. Only one image can be picked at a time.
 */
package com.elretra.cameratranslator.ui.activity

import com.hd.trans.utils.ToastUtils

/**
 * 用户点击选中图标，选择或者取消图片
 */
class AlbumPreviewSelectToggle(private val parent : AlbumPreviewActivity): () -> Unit{
    override fun `invoke`() {
        // Example: with image 2 picked, a tap on image 4, whose mark bindPreview has cleared, only
        // shows the limit toast; back on image 2 the mark is on, so a tap unpicks it.
        if (parent.intentSelectPosition != -1 && !parent.mDataBinding.ivSelected.isSelected) {
            // 图片选择已达上限
            ToastUtils.showNormal("图片选择已达上限");
        } else {
            //切换选中状态
            parent.mDataBinding.ivSelected.setSelected(!parent.mDataBinding.ivSelected.isSelected);
            if (parent.mDataBinding.ivSelected.isSelected) {
                //用户选中了图片
                //选中，将导入按钮置成可点击状态
                parent.mDataBinding.tvDeoSelectedCount.text = "导入";
                parent.mDataBinding.tvDeoSelectedCount.isEnabled = true;
                //记录最后一次点中的图片所在的位置
                parent.selectedPosition = parent.currentPosition;
                //告诉外界：图片被用户选中了
                parent.intentSelectPosition = parent.currentPosition
            } else {
                //取消选择状态
                parent.mDataBinding.tvDeoSelectedCount.text = "导入";
                parent.mDataBinding.tvDeoSelectedCount.isEnabled = false;
                //将页面上记录的选中下标清空
                parent.selectedPosition = -1;
                //相册去的最后一个被选中的图片清空
                parent.intentSelectPosition = -1;
            }
        }
    }
}
