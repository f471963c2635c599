package com.elretra.cameratranslator.ui.fragment.picture

import android.view.View
import app.core.common.analytics.EventTracker
import app.core.common.databinding.ComparisonBinding
import app.core.common.feature.picture.task.DrawableRefreshTask
import app.core.ui.base.BaseBindingFragment
import app.extensions.android.core.view.ktx.visibility.setVisible
import app.media.image.ImageLoader
import app.util.text.concat.Concat
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.album.AlbumHelper
import com.elretra.album.MimeType
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils

@Route(path = "/app/pictureProcessingHome")
class PictureProcessingHomeFragment : BaseBindingFragment<ComparisonBinding>() {

    private val ocrType by lazy {
        // The cast is non-null, so a missing or wrong "paramOne" argument throws on first access,
        // which is the tracking call in bindData, not fragment creation.
        arguments?.getSerializable("paramOne") as RCOcrType
    }

    /**
     * Resolved from ocrType on first use, so ocrType must be readable by then.
     */
    private val example by lazy {
        UIDataProvider.getPictureProcessingExample(ocrType)
    }

    override fun bindData(dataBinding: ComparisonBinding) {
        EventTracker.trackEvent(pageName = Concat.joinPageName(ocrType, Concat.prefixOf(ocrType, "ocrType"), "首页"))
        dataBinding.presenter = this
        dataBinding.des = ocrType.des
        // Only Camera and Ocr get their own labels; every other type shares the translate label.
        dataBinding.btnProcessing.text = when (ocrType) {
            RCOcrType.Camera -> getString(R.string.start_shooting)
            RCOcrType.Ocr -> getString(R.string.open_other_camera)
            else -> getString(R.string.start_photograph_translated)
        }
        // Posted rather than run directly, so the task runs later on the UI thread's queue, after
        // bindData has returned.
        dataBinding.comparisonView.post(DrawableRefreshTask(dataBinding, this))

        ImageLoader.with(dataBinding.leftPhoto).load(example.originDrawableRes1).applyOptions().into(dataBinding.leftPhoto)
        ImageLoader.with(dataBinding.rightPhoto).load(example.originDrawableRes2).applyOptions().into(dataBinding.rightPhoto)

        // Only these two types show a guide image. For any other type ivTip keeps whatever
        // visibility the layout gives it.
        if (ocrType == RCOcrType.OldPhotoRepair || ocrType == RCOcrType.PaintBlackAndWhitePhoto) {
            dataBinding.ivTip.setVisible(true)
            ImageLoader.with(dataBinding.ivTip)
                .load(if (ocrType == RCOcrType.OldPhotoRepair) R.drawable.repair_guide_tips else R.drawable.paint_bw_guide_tips)
                .applyOptions()
                .into(dataBinding.ivTip)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.titleBar.btnBack -> requireBetterActivity().finish()
            // Selecting an example shows only its arrow. INVISIBLE keeps the other arrow's space
            // so nothing shifts. It also highlights its border and loads its before/after pair
            // into the comparison view.
            mDataBinding.leftPhoto -> {
                mDataBinding.rrLeftArrow.visibility = View.VISIBLE
                mDataBinding.rrRightArrow.visibility = View.INVISIBLE

                mDataBinding.leftBorderView.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null)
                )
                mDataBinding.rightBorderView.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.transparent, null)
                )
                mDataBinding.comparisonView.setImages(
                    example.originDrawableRes1,
                    example.repairedDrawableRes1
                )
            }
            mDataBinding.rightPhoto -> {
                mDataBinding.rrLeftArrow.visibility = View.INVISIBLE
                mDataBinding.rrRightArrow.visibility = View.VISIBLE

                mDataBinding.leftBorderView.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.transparent, null),
                )
                mDataBinding.rightBorderView.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null)
                )
                mDataBinding.comparisonView.setImages(
                    example.originDrawableRes2,
                    example.repairedDrawableRes2
                )
            }
            mDataBinding.btnProcessing -> {
                RouterUtils.instance.selectPhotosWithPermission(
                    requireBetterActivity(),
                    1,
                    mimeTypes = arrayListOf(MimeType.JPEG, MimeType.BMP, MimeType.PNG)
                ) { _a, _items ->
                    AlbumHelper.init(_a)
                    RouterUtils.instance.openCrop(
                        requireBetterActivity(),
                        _items,
                        ocrType
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_picture_processing_home

}
