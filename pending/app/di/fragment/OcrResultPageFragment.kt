package app.di.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.image.ImageManager
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.OcrResultItemBinding
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class OcrResultPageFragment: BaseBindingFragment() {

    lateinit var ocrResultBean: RCOcrResultBean

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun readArguments(bundle: Bundle) {
        // A missing "paramOne" falls back to an empty bean, so bindView never reads an
        // uninitialised lateinit.
        ocrResultBean = bundle.getParcelable("paramOne") ?: RCOcrResultBean()
    }

    override fun getLayoutId(): Int {
        return 2131493214
    }

    override fun bindView(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as OcrResultItemBinding
        ImageManager.with(mActivity).asBitmap()
            .load(ocrResultBean.displayImage).into(binding.image)
        // txtObs is on only when the page has no OCR text and no object-recognition results.
        ViewUtils.setState(binding.txtObs, !ocrResultBean.isHaveOcr && ocrResultBean.objectRecognitionResult.isEmpty())
    }
}
