package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.CameraImageBinding
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView
import kotlinx.coroutines.launch
import java.io.File

class BoxToChoseFragment : BaseBindingFragment() {

    lateinit var ocrResultBean: RCOcrResultBean
    /**
     * Must be set before initView runs, because it is handed to the box view only there.
     */
    var selectChangeListener: BoxToChoseImageView.OnSelectChangeListener? = null

    override fun readArguments(args: Bundle) {
        // The "paramOne" argument is required; if it is missing this throws.
        ocrResultBean = args.getParcelable("paramOne")!!
    }

    override fun initView(dataBinding: ViewDataBinding) {
        val binding = dataBinding as CameraImageBinding
        Glide.with(binding.boxView).load(ocrResultBean.displayImage)
            .into(binding.boxView)
        binding.boxView.setOnSelectChangeListener(selectChangeListener)

        // Corner detection on the image file runs in lifecycleScope. If no boxes are found, the
        // whole box view is hidden, including the image just loaded into it.
        lifecycleScope.launch {
            val boxesArray = requireActivity().getAllAlgorithmCorner(
                File(
                    ocrResultBean.displayImage
                )
            )
            if (boxesArray.isEmpty()) {
                binding.boxView.visibility = View.GONE
            } else {
                boxesArray.let {
                    binding.boxView.boxesArray = it
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_box_to_chose

}
