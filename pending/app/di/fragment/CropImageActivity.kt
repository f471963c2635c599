package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.SmartCropBinding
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
class CropImageActivity : BaseBindingFragment() {

    lateinit var ocrResult: RCOcrResultBean

    override fun createTitleConfig(): Tab? = TabBuilder(R.mipmap.black_back, null).build()

    override fun readArguments(args: Bundle) {
        // The "result" argument is required; if it is missing this throws before initView reads
        // ocrResult.
        ocrResult = args.getParcelable("result")!!
    }

    override fun initView(dataBinding: ViewDataBinding) {
        ocrResult.isCropAll
        val binding = viewBinding as SmartCropBinding
        binding.click = this
        // The mode button's selected state is set only through this callback, not on click, so it
        // follows the crop view's actual mode.
        binding.cropImageView.setOnCropModeChange {
            binding.cropModeButton.isSelected = it
        }
        binding.cropImageView.setData(ocrResult)
    }

    override fun getLayoutId(): Int = R.layout.fragment_smart_crop

    override fun onViewClick(view: View) {
        val binding = viewBinding as SmartCropBinding
        when (view) {
            binding.cropModeButton -> binding.cropImageView.toggleCropMode()
            binding.rotateLeftButton -> binding.cropImageView.rotateLeft()
            binding.rotateRightButton -> binding.cropImageView.rotateRight()
            // Saving runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // before syncResult finishes.
            binding.saveButton -> lifecycleScope.launch {
                binding.cropImageView.syncResult()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
