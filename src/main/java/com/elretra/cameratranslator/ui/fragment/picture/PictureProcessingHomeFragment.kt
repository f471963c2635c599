/*
 * Shows a before/after example for one picture-processing mode and starts the photo pick-and-crop
 * flow for that mode. The mode arrives as a serializable argument and drives everything else:
 * initView uses it to set the tracked page name, the title, the action text, the two example
 * thumbnails and, for two modes, a guide image. Tapping a thumbnail marks it as selected and loads
 * its original and processed pair into the comparison view. Tapping the action text opens a
 * single-image picker and then the crop screen.
 */
package com.elretra.cameratranslator.ui.fragment.picture

import android.view.View
import app.analytics.Analytics
import app.ui.binding2.ComparisonBinding
import app.main.feature.ui.di.picture.DrawableRefreshTask
import app.core.ui.base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.album.AlbumHelper
import com.elretra.album.MimeType
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils

@Route(path = "/app/pictureProcessingHome")
class PictureProcessingHomeFragment : BaseBindingFragment<ComparisonBinding>() {

    /**
     * Lazy, so the argument is read on first use in initView; if "paramOne" is missing, the null
     * cannot be cast to the non-null type and the cast throws.
     */
    private val ocrType by lazy {
        arguments?.getSerializable("paramOne") as RCOcrType
    }

    /**
     * Holds the two example pairs (originDrawableRes1/2 with repairedDrawableRes1/2) that the
     * thumbnails and the comparison view read.
     */
    val example by lazy {
        UIDataProvider.getPictureProcessingExample(ocrType)
    }

    override fun initView(dataBinding: ComparisonBinding) {
        // The tracked page name is the mode's des followed by a fixed suffix, so each mode is
        // tracked as a separate page.
        Analytics.trackPage("${ocrType.des}首页")
        dataBinding.setClick(this)
        dataBinding.setTitle(ocrType.des)
        dataBinding.textTitle.text = when (ocrType) {
            RCOcrType.CameraScan -> getString(R.string.start_shooting)
            RCOcrType.CameraWords -> getString(R.string.open_other_camera)
            else -> getString(R.string.start_photograph_translated)
        }
        // Posting queues the task on the view's message queue instead of running it inside
        // initView.
        dataBinding.comparisonImage.post(DrawableRefreshTask(dataBinding, this))

        Glide.with(dataBinding.imageLeft).load(example.originDrawableRes1).into(dataBinding.imageLeft)
        Glide.with(dataBinding.imageRight).load(example.originDrawableRes2).into(dataBinding.imageRight)

        // Only these two modes show a guide image; for every other mode imageBack keeps its layout
        // visibility.
        if (ocrType == RCOcrType.OldPhotoRepair || ocrType == RCOcrType.PaintBlackAndWhitePhoto) {
            dataBinding.imageBack.visibility = View.VISIBLE
            Glide.with(dataBinding.imageBack)
                .load(if (ocrType == RCOcrType.OldPhotoRepair) R.drawable.repair_guide_tips else R.drawable.paint_bw_guide_tips)
                .into(dataBinding.imageBack)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.titleLayout.backButton -> requireBetterActivity().finish()
            // The thumbnail branches mirror each other, so after a tap exactly one triangle and
            // one blue border are shown.
            mDataBinding.imageLeft -> {
                mDataBinding.triangleLeft.visibility = View.VISIBLE
                mDataBinding.triangleRight.visibility = View.INVISIBLE

                mDataBinding.roundLeft.setBorderColor(
                    resources.getColor(R.color.blue_1663FF, null)
                )
                mDataBinding.roundRight.setBorderColor(
                    resources.getColor(R.color.transparent, null)
                )
                mDataBinding.comparisonImage.setPhotoResources(
                    example.originDrawableRes1,
                    example.repairedDrawableRes1
                )
            }
            mDataBinding.imageRight -> {
                mDataBinding.triangleLeft.visibility = View.INVISIBLE
                mDataBinding.triangleRight.visibility = View.VISIBLE

                mDataBinding.roundLeft.setBorderColor(
                    resources.getColor(R.color.transparent, null),
                )
                mDataBinding.roundRight.setBorderColor(
                    resources.getColor(R.color.blue_1663FF, null)
                )
                mDataBinding.comparisonImage.setPhotoResources(
                    example.originDrawableRes2,
                    example.repairedDrawableRes2
                )
            }
            mDataBinding.textTitle -> {
                // Allows one JPEG, BMP or PNG image; the callback clears album state for that
                // activity before passing the chosen items and the mode to the crop screen.
                RouterUtils.instance.selectPhotosWithPermission(
                    requireBetterActivity(),
                    1,
                    typeList = arrayListOf(MimeType.JPEG, MimeType.BMP, MimeType.PNG)
                ) { _a, _items ->
                    AlbumHelper.clear(_a)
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
