package app.di.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.ui.base.BaseBindingFragment
import app.trans.ui.binding2.CameraImageBinding
import com.elretra.cameratranslator.ui.fragment.boxView
import com.elretra.cameratranslator.ui.fragment.initViewDelayed
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView
import kotlinx.coroutines.launch

class BoxToChoseFragment : BaseBindingFragment<CameraImageBinding>() {

    lateinit var ocrResultBean: RCOcrResultBean
    /**
     * Must be set before initView runs, because it is handed to the box view only there.
     */
    var selectAllListener: BoxToChoseImageView.OnSelectChangeListener? = null

    override fun readArguments(args: Bundle) {
        // The "paramOne" argument is required; if it is missing this throws.
        ocrResultBean = args.getParcelable("paramOne")!!
    }

    /** The page's result: its words are the boxes, its selection is what the check screen keeps. */
    fun getBoxInfo(): RCOcrResultBean = ocrResultBean
    val viewModel get() = ocrResultBean

    override fun initView(binding: CameraImageBinding) {
        Glide.with(binding.boxView).load(ocrResultBean.displayImage)
            .into(binding.boxView)
        binding.boxView.setOnSelectChangeListener(selectAllListener)
        // The words are laid once the picture is in (RCBoxToChoseFragmentInitView), all selected.
        lifecycleScope.launch { initViewDelayed(binding) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_box_to_chose

}
