/*
 * Hosts the auto-crop screen for one RCOcrResultBean, read from the "result" argument and passed
 * to the crop view in initView. The buttons toggle crop mode, rotate, or save through the crop
 * view.
 */
package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.SmartCropBinding
import com.elretra.cameratranslator.ui.view.CropMode
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import kotlinx.coroutines.launch

/**
 * 自动裁剪界面
 */
@Route(path = "/app/CropImage")
class SmartCropFragment : BaseBindingFragment<SmartCropBinding>() {

    /**
     * It is lateinit, so reading it before readArguments has run throws.
     */
    lateinit var ocrResult: RCOcrResultBean

    override fun createTitleConfig(): Tab? = TabBuilder(R.mipmap.black_back, null).build()

    override fun readArguments(args: Bundle) {
        // A missing "result" argument throws here because of the non-null assertion.
        ocrResult = args.getParcelable("result")!!
    }

    override fun initView(dataBinding: SmartCropBinding) {
        ocrResult.isCropAll
        val binding = mDataBinding
        binding.setClick(this)
        // Keeps the crop-mode button selected only while the crop view is in CropMode.FULL,
        // whatever changed the mode.
        binding.cropImageView.onCropModeChange = {
            binding.cropModeButton.isSelected = it == CropMode.FULL
        }
        binding.cropImageView.setData(ocrResult)
    }

    override fun getLayoutId(): Int = com.elretra.cameratranslator.R.layout.fragment_crop_image

    override fun onViewClick(view: View) {
        val binding = mDataBinding
        // Views are matched by equality against the binding's renamed rows. A click on any other
        // view does nothing.
        when (view) {
            binding.cropModeButton -> binding.cropImageView.toggleCropMode()
            binding.rotateLeftButton -> binding.cropImageView.rotateLeft()
            binding.rotateRightButton -> binding.cropImageView.rotateRight()
            // Runs in lifecycleScope, so the sync is cancelled if the fragment is destroyed before
            // it finishes.
            binding.saveButton -> lifecycleScope.launch {
                binding.cropImageView.syncResult()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// The layout's four tagged rows and its crop view.
private val SmartCropBinding.cropImageView get() = cropImage
private val SmartCropBinding.cropModeButton get() = layoutStart
private val SmartCropBinding.rotateLeftButton get() = layoutMiddle
private val SmartCropBinding.rotateRightButton get() = layoutEnd
private val SmartCropBinding.saveButton get() = layoutTop
